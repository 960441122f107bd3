/*
 * Serializable record of an id, an int image value and a name, with public fields and matching
 * accessors; the no-argument constructor leaves id and urlImage at 0 and name null until the
 * setters run.
 */
package com.jalvirel.fakecallprank.model;

import java.io.Serializable;

public class ObjectSpinner implements Serializable {
    public int id;
    public int urlImage;
    public String name;

    public ObjectSpinner(){
        super();
    }

    public ObjectSpinner(int id, int urlImage, String name){
        super();
        this.id = id;
        this.urlImage = urlImage;
        this.name = name;
    }

    public int getUrlImage() {
        return urlImage;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setUrlImage(int urlImage) {
        this.urlImage = urlImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
