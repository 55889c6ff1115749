/*
 * Holds one server's address, login, location, config and display data, and lets Android pass it
 * between components in a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * always change together. The field constructor fills everything except speed, so speed only
 * travels through a Parcel once it has been set directly.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerInfo implements Parcelable {
    /**
     * Android finds this static CREATOR field by name to rebuild instances: createFromParcel hands
     * off to the Parcel constructor, and newArray only returns an empty typed array of the
     * requested size.
     */
    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel source) {
            return new ServerInfo(source);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };
    public double latitude;
    public double longitude;
    public String serverIp;
    public String serverDomain;
    public String protocol;
    public String username;
    public String password;
    public String countryName;
    public String countryCode;
    public String city;
    public String configFile;
    public String configUrl;
    public String configPath;
    public String region;
    public String cipher;
    public String auth;
    public String flagCode;
    public int pingMs;
    public String name;
    public int load;
    public String note;
    public String speed;

    /**
     * Stores each argument as given, with no checks; speed is not a parameter and stays null until
     * it is assigned directly.
     */
    public ServerInfo(String serverIp, String serverDomain, String protocol, String username, String password, String countryName, String countryCode, String city, String configFile, String configUrl, String configPath, String region, String cipher, String auth, String flagCode, int pingMs, String name, int load, String note, double latitude, double longitude) {
        this.serverIp = serverIp;
        this.serverDomain = serverDomain;
        this.protocol = protocol;
        this.username = username;
        this.password = password;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.city = city;
        this.configFile = configFile;
        this.configUrl = configUrl;
        this.configPath = configPath;
        this.region = region;
        this.cipher = cipher;
        this.auth = auth;
        this.flagCode = flagCode;
        this.pingMs = pingMs;
        this.name = name;
        this.load = load;
        this.note = note;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The reads must follow writeToParcel exactly: fifteen strings, then pingMs, name, load and
     * note, then the two doubles, and speed last. A single swap shifts every later field onto the
     * wrong value.
     */
    public ServerInfo(Parcel source) {
        serverIp = source.readString();
        serverDomain = source.readString();
        protocol = source.readString();
        username = source.readString();
        password = source.readString();
        countryName = source.readString();
        countryCode = source.readString();
        city = source.readString();
        configFile = source.readString();
        configUrl = source.readString();
        configPath = source.readString();
        region = source.readString();
        cipher = source.readString();
        auth = source.readString();
        flagCode = source.readString();
        // Ints and strings alternate here, so moving the pingMs or load read next to a different
        // string read would misalign the rest of the parcel.
        pingMs = source.readInt();
        name = source.readString();
        load = source.readInt();
        note = source.readString();
        latitude = source.readDouble();
        longitude = source.readDouble();
        speed = source.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel writes and reads null strings as null, so unset fields come back as null rather
        // than as empty text.
        dest.writeString(serverIp);
        dest.writeString(serverDomain);
        dest.writeString(protocol);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(city);
        dest.writeString(configFile);
        dest.writeString(configUrl);
        dest.writeString(configPath);
        dest.writeString(region);
        dest.writeString(cipher);
        dest.writeString(auth);
        dest.writeString(flagCode);
        dest.writeInt(pingMs);
        dest.writeString(name);
        dest.writeInt(load);
        dest.writeString(note);
        // The coordinates follow, matching the reads; speed comes last.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(speed);
    }
}
