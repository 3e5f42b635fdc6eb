/*
 * Gets the device OAID through the MdidSdkHelper SDK and passes it to a caller-supplied
 * OaidCallback. getDeviceIds first sends a PEM certificate read from assets to a non-public
 * MdidSdkHelper method through reflection, and does so again on later calls until that step
 * succeeds or throws. It then starts the SDK with this object as the listener. The SDK reports
 * back through OnSupport, which hands the OAID string to the callback. A native library is loaded
 * once, when the class initialises.
 */
package com.obrato.statistics;

import android.content.Context;

import androidx.annotation.Keep;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import text.StringDecoder;

@Keep
public class DemoHelper implements IIdentifierListener {
    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    private final OaidCallback appIdsUpdater;
    /**
     * Becomes true once the reflective call returns true or throws; a false return leaves it
     * false, so the next getDeviceIds call tries again.
     */
    private boolean isCertInit = false; // init certification file only once
    public static final String ASSET_FILE_NAME_CERT = StringDecoder.decode(new byte[]{},new byte[]{});
    public boolean isSDKLogOn = true;

    static {
        // A load failure is swallowed, so class initialisation never fails at this point.
        try {
            System.loadLibrary(StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (Throwable ex) {
        }
    }

    public DemoHelper(OaidCallback appIdsUpdater){
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * Appends '\n' after every line, so the result always ends with a newline and CRLF endings
     * become LF; any IOException, including a missing asset, yields an empty string.
     */
    public static String loadPemFromAssetFile(Context ctx, String assetName) {
        try {
            InputStream in = ctx.getAssets().open(assetName);
            // Read the entire input stream into a string buffer
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier or a null callback ends the call without notifying anyone; isSupport is
        // never checked, so the OAID is forwarded even when support is false.
        if (_supplier == null) {
            return;
        }
        if(appIdsUpdater == null){
            return;
        }
        String oaid = _supplier.getOAID();
        appIdsUpdater.onOaidReceived(oaid);
    }

    public void getDeviceIds(Context cxt) {
        if(!isCertInit){
            // hand the PEM certificate from assets to a non-public MdidSdkHelper method
            Method method = null;
            try {
                method = MdidSdkHelper.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), Context.class, String.class);
                method.setAccessible(true);
                String pemCert = loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT);

                // The Boolean result sets isCertInit; a null result fails on unboxing and lands in
                // the catch, which marks the step done.
                isCertInit = (Boolean) method.invoke(null, cxt, pemCert);
            } catch (Throwable e) {
                isCertInit = true;
            }
        }

        // The SDK is started on every call, even if the certificate step failed; errors are
        // printed, not rethrown.
        try {
            MdidSdkHelper.InitSdk(cxt, isSDKLogOn, this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the supplier exactly as OnSupport does, for callers that pass no support flag.
     */
    public void onSupport(IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }
        if(appIdsUpdater == null){
            return;
        }
        String oaid = _supplier.getOAID();
        appIdsUpdater.onOaidReceived(oaid);
    }

    public interface OaidCallback{
        void onOaidReceived(String oaid);
    }
}
