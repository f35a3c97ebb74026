/*
 * Reads server, entry and VPN records out of one JSON profile, and stores single strings in
 * private shared preferences. Each lookup strips newlines from Global.NOPIE_BINARY_PROFILE, passes
 * the result through ServiceConnector.d and parses it into a JSONObject. It then fetches an array
 * and field whose names come from running the stored key strings through ServiceConnector.d.
 * Nothing is cached, so every call parses the whole profile again. Parse failures are printed and
 * swallowed, leaving partial or default results.
 */
package net.lorbemex.voltnet.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import net.lorbemex.voltnet.model.Dalviks;
import net.lorbemex.voltnet.model.Dialog_Builder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cons {

    /**
     * Encoded names for the server array and a server's name field; each is passed through
     * ServiceConnector.d before lookup.
     */
    private static String serverListKey = "iqul9g/Glz+Uwx8sSdlnAA==";
    private static String serverNameKey = "lyOM196KwshjU5+cqrrqSw==";

    /**
     * Encoded names for the entry array and an entry's name, protocol and method fields.
     */
    private static String entryListKey = "9/nJ9qw6fXNzJrf5g0xEtA==";
    private static String entryNameKey = "nkYG6cmgicGnl1iS5JFiyg==";
    private static String entryProtocolKey = "LUc4StTgjB3Kwdkgig2u6g==";
    private static String entryMethodKey = "IHlDvFEKQVxZBk3srjhiMg==";

    private static String vpnListKey = "5mV5L+QHZB4FetgTsRXQLQ==";
    private static String vpnNameKey = "obK6zkgixc94UPk3rmhjvQ==";

    /**
     * Encoded name of a server's address field, read only by getServer.
     */
    private static String ipKey = "RF7l47ZSgJVMnpaK3AO+uQ==";

    public static List<String> getServerNames(Context context) {

        // Newlines are removed first, so a profile wrapped across lines reaches ServiceConnector.d
        // as one string.
        String txt = ServiceConnector.d(Global.NOPIE_BINARY_PROFILE.replaceAll("\n", ""));
        List<String> names = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(txt);
            JSONArray jsonArray = jsonObject.getJSONArray(ServiceConnector.d(serverListKey));
            for (int c = 0; c < jsonArray.length(); c++) {
                JSONObject data = jsonArray.getJSONObject(c);
                names.add(data.getString(ServiceConnector.d(serverNameKey)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return names;
    }

    public static List<String> getEntryNames(Context context) {

        String txt = ServiceConnector.d(Global.NOPIE_BINARY_PROFILE.replaceAll("\n", ""));
        List<String> names = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(txt);
            JSONArray jsonArray = jsonObject.getJSONArray(ServiceConnector.d(entryListKey));

            for (int c = 0; c < jsonArray.length(); c++) {
                JSONObject data = jsonArray.getJSONObject(c);
                names.add(data.getString(ServiceConnector.d(entryNameKey)));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return names;
    }

    public static Dalviks getEntry(Context context, int position) {
        String txt = ServiceConnector.d(Global.NOPIE_BINARY_PROFILE.replaceAll("\n", ""));
        Dalviks entry = new Dalviks();
        try {
            JSONObject jsonObject = new JSONObject(txt);
            JSONArray jsonArray = jsonObject.getJSONArray(ServiceConnector.d(entryListKey));

            // An out-of-range position makes getJSONObject throw JSONException, so the caller gets
            // a fresh Dalviks with none of its setters called.
            JSONObject data = jsonArray.getJSONObject(position);
            // Setters run in this order, and a missing field stops the rest, so protocol may be
            // set while name is not.
            entry.setProtocol(data.getString(ServiceConnector.d(entryProtocolKey)));
            entry.setMethod(data.getString(ServiceConnector.d(entryMethodKey)));
            entry.setName(data.getString(ServiceConnector.d(entryNameKey)));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    public static Dialog_Builder getServer(Context context, int position) {
        String txt = ServiceConnector.d(Global.NOPIE_BINARY_PROFILE.replaceAll("\n", ""));
        Dialog_Builder server = new Dialog_Builder();
        try {
            JSONObject jsonObject = new JSONObject(txt);
            JSONArray jsonArray = jsonObject.getJSONArray(ServiceConnector.d(serverListKey));

            // Position indexes the same array getServerNames walks, so position 2 here matches the
            // third name in that list.
            JSONObject data = jsonArray.getJSONObject(position);
            server.setIp(data.getString(ServiceConnector.d(ipKey)));
            server.setServer(data.getString(ServiceConnector.d(serverNameKey)));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return server;
    }

    public static String getVpnName(Context context) {
        String txt = ServiceConnector.d(Global.NOPIE_BINARY_PROFILE.replaceAll("\n", ""));
        String vpnName = null;
        try {
            JSONObject jsonObject = new JSONObject(txt);
            JSONArray jsonArray = jsonObject.getJSONArray(ServiceConnector.d(vpnListKey));

            // Only the first element of the VPN array is read; an empty array or missing field
            // leaves the result null.
            JSONObject data = jsonArray.getJSONObject(0);
            vpnName = data.getString(ServiceConnector.d(vpnNameKey));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vpnName;
    }

    /**
     * Registra transações no SharedPreferences
     */
    public static void regSharedPref(Context c, String key, String value) {

        // The key is both the preferences file name and the entry key, so each value is kept in
        // its own file.
        SharedPreferences myPreferences = c.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreferences.edit();

        myEditor.putString(key, value);
        // commit writes synchronously before returning, so a getSharedPref call right after sees
        // the new value.
        myEditor.commit();
    }

    /**
     * Seleciona transações SharedPreferences
     */
    public static String getSharedPref(Context c, String key) {

        SharedPreferences share = c.getSharedPreferences(key, Context.MODE_PRIVATE);
        // Returns an empty string when nothing has been stored under this key.
        return share.getString(key, "");
    }

}
