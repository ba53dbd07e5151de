// Stands in for Play Core's InstallException: an update call failed with an install error code (-9 = the API is
// not available on this device).
package updateerrors;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class UpdateException extends ApiException {
    public UpdateException(int errorCode) {
        super(new Status(errorCode, "Install Error(" + errorCode + ")"));
    }
}
