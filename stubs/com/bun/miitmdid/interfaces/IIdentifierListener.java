// Stand-in for the MSA device-id SDK's IIdentifierListener (not served, native): the id answer.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
