package com.jalvirel.fakecallprank.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvirel.fakecallprank.model.Contacts;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the list of Contacts as a JSON array under HISTORY in the PREFS_NAME preferences file.
 * Each change reads the whole list with getList, edits that fresh copy and writes the whole list
 * back with save. Nothing is cached between calls. getList returns null when nothing has ever been
 * saved, which callers treat differently from an empty list.
 */
public class StorageUtils {


    public static final String PREFS_NAME = "CONTACT_SA_VERION16";
    public static final String HISTORY = "LIST_CONTACT_SA_VERION16";

    public StorageUtils() {
        super();
    }

    /**
     * Replaces the whole stored array with the given list, using a synchronous commit.
     */
    public void save(Context context, List<Contacts> list) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(list);

        editor.putString(HISTORY, jsonFavorites);

        editor.commit();
    }

    /**
     * Appends without checking for duplicates. When nothing is stored yet, it starts a new list
     * holding just this contact.
     */
    public void addOneContacts(Context context, Contacts contact) {
        List<Contacts> favorites = getList(
                context);
        if (favorites == null) {
            favorites = new ArrayList<>();
            favorites.add(contact);
        } else {
            favorites.add(contact);
        }

        save(context, favorites);
    }


    /**
     * Finds entries by id only. Each new value replaces a field only when it is non-null and
     * non-empty, so passing null or "" keeps the old value. For example, newName "" and newPhone
     * "555" change only the phone. Every entry with a matching id is updated. When nothing is
     * stored, an empty list is saved.
     */
    public void editContacts(Context context, Contacts contact
            , String newName, String newPhone, String newImage, String newVideo) {
        List<Contacts> favorites = getList(
                context);
        List<Contacts> latestFavorites = new ArrayList<>();
        if (favorites != null) {
            for (int i = 0; i < favorites.size(); i++) {
                if (contact.getId() == favorites.get(i).getId()) {
                    if (newName != null && !newName.isEmpty()) {
                        favorites.get(i).setName(newName);
                    }
                    if (newPhone != null && !newPhone.isEmpty()) {
                        favorites.get(i).setPhone(newPhone);
                    }
                    if (newImage != null && !newImage.isEmpty()) {
                        favorites.get(i).setUrlUriImage(newImage);
                    }
                    if (newVideo != null && !newVideo.isEmpty()) {
                        favorites.get(i).setUrlUriVideo(newVideo);
                    }
                }
            }

            latestFavorites.addAll(favorites);
        }
        save(context, latestFavorites);
    }

    /**
     * An entry matches only when both name and id are equal. If several entries match, the loop
     * keeps the last index, so at most one entry is removed per call.
     */
    public void removeOneContacts(Context context, Contacts contact) {
        List<Contacts> favorites = getList(
                context);
        int index = -1;
        if (favorites != null) {
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).getName().equals(contact.getName())) {
                    if (favorites.get(i).getId() == contact.getId()) {
                        index = i;
                    }
                }
            }
            // Only remove when a matching contact was found
            if (index >= 0) {
                favorites.remove(index);
            }
        }
        save(context, favorites);
    }

    /**
     * Writes an empty array only when a list already exists. A store that was never saved stays
     * without the key, so getList keeps returning null.
     */
    public void removeAll(Context context) {
        List<Contacts> favorites = getList(
                context);
        if (favorites != null) {
            favorites = new ArrayList<>();
            save(context, favorites);
        }
    }


    /**
     * Returns null when the HISTORY key is absent. Otherwise it parses the stored array into a new
     * list.
     */
    public List<Contacts> getList(Context context) {
        SharedPreferences settings;
        List<Contacts> favorites;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        if (settings.contains(HISTORY)) {
            String jsonFavorites = settings.getString(HISTORY, null);
            Gson gson = new Gson();
            Contacts[] favoriteItems = gson.fromJson(jsonFavorites,
                    Contacts[].class);

            favorites = Arrays.asList(favoriteItems);
            // The copy is needed because Arrays.asList gives a fixed-size list, and callers that
            // add or remove entries would get UnsupportedOperationException without it.
            favorites = new ArrayList<Contacts>(favorites);
        } else
            return null;

        return favorites;
    }
}
