/*
 * Stand-in for Firebase Remote Config, whose server no run here may reach: fetch reads key=value
 * pairs from a local file, named by the system property firebase.remote.config (default: the
 * shipped stubs/remote-config.properties), and fails when that file can't be read.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String CONFIG_FILE_PROPERTY = "firebase.remote.config";
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private Properties fetched;
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        Properties values = new Properties();
        try (Reader reader = new FileReader(System.getProperty(CONFIG_FILE_PROPERTY, "stubs/remote-config.properties"))) {
            values.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
