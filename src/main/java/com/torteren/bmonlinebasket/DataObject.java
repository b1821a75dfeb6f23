package com.torteren.bmonlinebasket;

/**
 * One row of the station list: the station name, its subtitle and the station's CLSID, which a
 * tap on the row uses to look the station up again.
 */
public class DataObject {
    private String mText1;
    private String mText2;
    private String mUUID;

    public DataObject(String text1, String text2, String uuid) {
        mText1 = text1;
        mText2 = text2;
        mUUID = uuid;
    }

    public String getmText1() {
        return mText1;
    }

    public String getmText2() {
        return mText2;
    }

    public String getmUUID() {
        return mUUID;
    }
}
