// Stand-in for Google Mobile Ads' LoadAdError: why the AdView stand-in loaded no ad.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int m_code;
    private final String m_message;
    private final String m_domain;

    public LoadAdError(int code, String message, String domain) {
        m_code = code;
        m_message = message;
        m_domain = domain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + m_code + ", message=" + m_message + ", domain=" + m_domain + "}";
    }
}
