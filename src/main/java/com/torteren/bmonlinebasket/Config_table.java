/*
 * Holds one shop configuration record: location, zone, shop identity, contact, map and server
 * strings, a language string and an optional image. Each has a get and set pair, and the whole
 * record can be exported as JSON through Gson. The constructor fills every string with a default
 * and gives each new instance its own random id. Only the image starts out null.
 */
package com.torteren.bmonlinebasket;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.UUID;

public class Config_table implements Serializable{
    private String m_Str_clsid;
    private String m_Str_config_country;
    private String m_Str_config_state;
    private String m_Str_config_city;
    private String m_Str_group_zone;

    private String m_Str_config_shopid;
    private String m_Str_config_shopname;
    private String m_Str_config_mobile;
    private String m_Str_config_gmap;
    private String m_Str_config_mqttsvr;

    private String m_Str_config_lang;
    private byte [] m_blob_config_image;

    /**
     * A new Gson is built on each call. JSON keys are the private field names, so renaming a field
     * changes the output. A null image is left out by Gson's default settings.
     */
    public String getCONFIG_TABLEJson(){
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
    public Config_table()
    {
        // Each construction draws a fresh random UUID, so two tables built with the default
        // constructor differ in clsid unless Setclsid overwrites one.
        m_Str_clsid = UUID.randomUUID().toString();
        m_Str_config_country  = "India";
        // State, zone, mobile and map start empty, while the other strings start with fixed
        // non-empty text.
        m_Str_config_state = "";
        m_Str_config_city = "Bangalore urban";
        m_Str_group_zone = "";

        // The shop id starts as the literal text NONE, not empty, so a check for an empty id will
        // not treat a freshly built table as lacking one.
        m_Str_config_shopid = "NONE";
        m_Str_config_shopname = "Vegetables  Fruits Shop";
        m_Str_config_mobile = "";
        m_Str_config_gmap = "";
        m_Str_config_mqttsvr = "https://shop-server.example";
        m_Str_config_lang = "onlinebasket";
    }

    public String Getclsid() {
        return m_Str_clsid;
    }
    public void Setclsid(String m_Str_clsid) {
        this.m_Str_clsid = m_Str_clsid;
    }

    public String Getconfig_country() {
        return m_Str_config_country;
    }
    public void Setconfig_country(String m_Str_config_country) {
        this.m_Str_config_country = m_Str_config_country;
    }

    public String Getconfig_state() {
        return m_Str_config_state;
    }
    public void Setconfig_state(String m_Str_config_state) {
        this.m_Str_config_state = m_Str_config_state;
    }

    public String Getconfig_city() {
        return m_Str_config_city;
    }
    public void Setconfig_city(String m_Str_config_city) {
        this.m_Str_config_city = m_Str_config_city;
    }
    public String Getgroup_zone() {
        return m_Str_group_zone;
    }
    public void Setgroup_zone(String m_Str_group_zone) {
        this.m_Str_group_zone = m_Str_group_zone;
    }



    public String Getconfig_shopid() {
        return m_Str_config_shopid;
    }
    public void Setconfig_shopid(String m_Str_config_shopid) {
        this.m_Str_config_shopid = m_Str_config_shopid;
    }

    public String Getconfig_shopname() {
        return m_Str_config_shopname;
    }
    public void Setconfig_shopname(String m_Str_config_shopname) {
        this.m_Str_config_shopname = m_Str_config_shopname;
    }

    public String Getconfig_mobile() {
        return m_Str_config_mobile;
    }
    public void Setconfig_mobile(String m_Str_config_mobile) {
        this.m_Str_config_mobile = m_Str_config_mobile;
    }

    public String Getconfig_gmap() {
        return m_Str_config_gmap;
    }
    public void Setconfig_gmap(String m_Str_config_gmap) {
        this.m_Str_config_gmap = m_Str_config_gmap;
    }

    public String Getconfig_mqttsvr() {
        return m_Str_config_mqttsvr;
    }
    public void Setconfig_mqttsvr(String m_Str_config_mqttsvr) {
        this.m_Str_config_mqttsvr = m_Str_config_mqttsvr;
    }

    public String Getconfig_lang() {
        return m_Str_config_lang;
    }
    public void Setconfig_lang(String m_Str_config_lang) {
        this.m_Str_config_lang = m_Str_config_lang;
    }

    /**
     * Returns the stored array itself, so changes made by the caller reach this record.
     */
    public byte[] Get_Blob_config_image() {
        return m_blob_config_image;
    }
    /**
     * Stores the caller's array reference without copying it.
     */
    public void Set_Blob_config_image(byte [] m_blob_config_image) {
        this.m_blob_config_image = m_blob_config_image;
    }

}
