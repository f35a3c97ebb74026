/*
 * A RemoteException subtype that adds only a fixed serialization version.
 */
package net.lorbemex.voltnet.api;

import android.os.RemoteException;

public class SecurityRemoteException extends RemoteException {

    private static final long serialVersionUID = 1L;
}
