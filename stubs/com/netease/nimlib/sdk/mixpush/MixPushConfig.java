/*
 * Stand-in for the NetEase NIM SDK (not served here; the real one needs NetEase's servers): the
 * vendor push channels' settings. There is no push here; the stand-in only keeps them.
 */
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String hwCertificateName;
    public String xmCertificateName;
    public String xmAppId;
    public String xmAppKey;
    public String mzCertificateName;
    public String mzAppId;
    public String mzAppKey;
}
