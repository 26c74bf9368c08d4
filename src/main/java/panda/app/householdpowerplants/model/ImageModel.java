/*
 * Describes one picture record with seven string fields: a file id, a record id, name, type,
 * language, URL and the uuid of the unit it belongs to. The accessors store and return values
 * unchanged, so any field that is never set reads as null.
 */
package panda.app.householdpowerplants.model;

import panda.android.lib.base.model.BaseModel;

public class ImageModel extends BaseModel {

    private String file_id;
    private String picture_name;
    private String pic_type;
    /**
     * Every id here is a String, including id itself, so records must be compared with equals
     * rather than ==.
     */
    private String id;
    private String pic_language;
    private String ps_unit_uuid;
    private String picture_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture_name() {
        return picture_name;
    }

    public void setPicture_name(String picture_name) {
        this.picture_name = picture_name;
    }

    public String getPic_type() {
        return pic_type;
    }

    public void setPic_type(String pic_type) {
        this.pic_type = pic_type;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getPic_language() {
        return pic_language;
    }

    public void setPic_language(String pic_language) {
        this.pic_language = pic_language;
    }

    public String getPs_unit_uuid() {
        return ps_unit_uuid;
    }

    public void setPs_unit_uuid(String ps_unit_uuid) {
        this.ps_unit_uuid = ps_unit_uuid;
    }
}
