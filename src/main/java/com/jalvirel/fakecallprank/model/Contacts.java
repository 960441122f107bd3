/*
 * Serializable holder for one caller: name, phone, a ringing string, an id, and media given two
 * ways, as int fields (urlVideo, urlImage) and as string fields (urlUriImage, urlUriVideo). Every
 * field is public and also has an accessor, and whole instances travel between components as
 * intent extras under KEY_OBJECT_CONTACTS, as TimeCallService shows.
 */
package com.jalvirel.fakecallprank.model;

import java.io.Serializable;

public class Contacts implements Serializable {

    public String name;
    public int urlVideo;
    public int urlImage;
    public String urlUriImage;
    public String urlUriVideo;
    public String phone;
    public String ringing;
    public int id;

    public int getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(int urlImage) {
        this.urlImage = urlImage;
    }

    public Contacts(){
        super();
    }

    /**
     * Sets only name, urlVideo and phone; urlImage and id stay 0, and ringing and both string URIs
     * stay null until their setters run.
     */
    public Contacts(String name, int urlVideo, String phone) {
        super();
        this.name = name;
        this.urlVideo = urlVideo;
        this.phone = phone;
    }

    public String getRinging() {
        return ringing;
    }

    public void setRinging(String ringing) {
        this.ringing = ringing;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getUrlVideo() {
        return urlVideo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUrlVideo(int urlVideo) {
        this.urlVideo = urlVideo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlUriImage() {
        return urlUriImage;
    }

    public void setUrlUriImage(String urlUriImage) {
        this.urlUriImage = urlUriImage;
    }

    public String getUrlUriVideo() {
        return urlUriVideo;
    }

    public void setUrlUriVideo(String urlUriVideo) {
        this.urlUriVideo = urlUriVideo;
    }
}
