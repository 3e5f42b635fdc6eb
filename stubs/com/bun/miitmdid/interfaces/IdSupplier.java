// Stand-in for the MSA device-id SDK's IdSupplier (not served, native): supplies the device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}
