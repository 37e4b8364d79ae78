// Stand-in for the real-time call SDK whose partial copy stands under com/draroria/sdk and is
// left out of the build. Calls are an outside service:
// the settings a call is built from.
package com.draroria.sdk;

import android.content.Context;
import android.view.View;

public class Config {
    public Context context;
    public String restHost;
    public String socketUrl;
    public String serviceId;
    public String key;
    public boolean isVideoCall;
    public View localView;
    public View remoteView;
    public String speakerPhone;
}
