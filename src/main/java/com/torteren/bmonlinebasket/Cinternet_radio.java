/*
 * Holds one internet radio station record as string fields plus an optional image byte array, with
 * get and set pairs and a Gson JSON export. The constructor makes every string empty, so only the
 * image starts out null.
 */
package com.torteren.bmonlinebasket;

import com.google.gson.Gson;

import java.io.Serializable;

public class Cinternet_radio implements Serializable {
    private byte [] m_blob_user_sationimage;
    private String m_Str_clsid;
    private String m_Str_radio_country;
    private String m_Str_radio_lang;
    private String m_Str_radio_sation;
    private String m_Str_user_server;

    /**
     * Gson uses the private field names (such as m_Str_clsid) as JSON keys, so renaming a field
     * changes the output. By default Gson leaves out a null image, and writes a set image as an
     * array of numbers.
     */
    public String getinternet_radioJson(){
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }

    /**
     * Getters return empty text rather than null until a setter stores null.
     */
    public Cinternet_radio()
    {
        m_Str_clsid = "";
        m_Str_radio_country = "";
        m_Str_radio_lang = "";
        m_Str_radio_sation = "";
        m_Str_user_server = "";
    }

    public String Getclsid() {
        return m_Str_clsid;
    }
    public void Setclsid(String m_Str_clsid) {
        this.m_Str_clsid = m_Str_clsid;
    }

    public String Getradio_country() {
        return m_Str_radio_country;
    }
    public void Setradio_country(String m_Str_radio_country) {
        this.m_Str_radio_country = m_Str_radio_country;
    }

    public String Getradio_lang() {
        return m_Str_radio_lang;
    }
    public void Setradio_lang(String m_Str_radio_lang) {
        this.m_Str_radio_lang = m_Str_radio_lang;
    }

    public String Getradio_sation() {
        return m_Str_radio_sation;
    }
    public void Setradio_sation(String m_Str_radio_sation) {
        this.m_Str_radio_sation = m_Str_radio_sation;
    }

    public String Getuser_server() {
        return m_Str_user_server;
    }
    public void Setuser_server(String m_Str_user_server) {
        this.m_Str_user_server = m_Str_user_server;
    }
    /**
     * Returns the stored array itself, so changes made by the caller show up in this record.
     */
    public byte[] Get_Blob_user_sationimage() {
        return m_blob_user_sationimage;
    }
    /**
     * Keeps the caller's array reference without copying it.
     */
    public void Set_Blob_user_sationimage(byte [] m_blob_user_sationimage) {
        this.m_blob_user_sationimage = m_blob_user_sationimage;
    }

}
