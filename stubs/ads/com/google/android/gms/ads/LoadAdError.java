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

    public int getCode() {
        return m_code;
    }

    public String getMessage() {
        return m_message;
    }

    public String getDomain() {
        return m_domain;
    }

    /**
     * No ad server answered, so there is no response to tell of.
     */
    public Object getResponseInfo() {
        return null;
    }

    /**
     * The failure has no underlying cause.
     */
    public LoadAdError getCause() {
        return null;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + m_code + ", message=" + m_message + ", domain=" + m_domain + "}";
    }
}
