package app.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored VPN Gate servers, one row per CSV line, with a mark for servers that failed to connect.
 */
public class ServerList extends SQLiteOpenHelper {
    /**
     * Every query and update in this class uses this one table name.
     */
    public static final String TABLE = "servers_table";

    public ServerList(Context context) {
        // Schema version 1. Raising it runs onUpgrade, which drops every stored server.
        super(context, "servers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // failed defaults to 0 and insertServer never sets it, so new rows start unmarked. No
        // column is unique, so the same line inserted twice gives two rows.
        db.execSQL("CREATE TABLE " + TABLE + " (host TEXT, ip TEXT, ping INTEGER, speed TEXT, country_long TEXT,"
                + " country_short TEXT, sessions INTEGER, config TEXT, type INTEGER, failed INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards all rows. The server list has to be inserted again afterwards.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Stores one CSV line: HostName, IP, Score, Ping, Speed, CountryLong, CountryShort, NumVpnSessions, ...,
     * OpenVPN_ConfigData_Base64 (the last of 15 columns). Shorter lines, like the closing "*", are skipped.
     */
    public void insertServer(String csvLine, int type) {
        // split(",") drops trailing empty strings. For example, "a,b,," gives 2 columns, so a line
        // whose last fields are empty can fall under 15 and be skipped.
        String[] columns = csvLine.split(",");
        if (columns.length < 15) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("host", columns[0]);
        values.put("ip", columns[1]);
        // ping and sessions are put as text into INTEGER columns. SQLite stores integer-looking
        // text as integers, so ORDER BY ping sorts numerically for such values. The Score column
        // (index 2) is not stored.
        values.put("ping", columns[3]);
        values.put("speed", columns[4]);
        values.put("country_long", columns[5]);
        values.put("country_short", columns[6]);
        values.put("sessions", columns[7]);
        // The config is taken from the last column, not index 14. A line with more than 15 columns
        // still stores its final column.
        values.put("config", columns[columns.length - 1]);
        values.put("type", type);
        // The writable database is opened on first use. Each call inserts one row with no
        // duplicate check.
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** One server per country, the one with the lowest ping, in country name order. */
    public List<ServerInfo> getServers() {
        // With a bare MIN() aggregate, SQLite fills the other columns from the row holding the
        // minimum ping. query() reads columns by name and ignores the extra MIN(ping) column.
        return query("SELECT *, MIN(ping) FROM " + TABLE + " GROUP BY country_short ORDER BY country_long");
    }

    public List<ServerInfo> getServersByCountry(String countryCode) {
        // Failed servers are included here, unlike selectServer.
        return query("SELECT * FROM " + TABLE + " WHERE country_short = ? ORDER BY ping", countryCode);
    }

    /** The lowest-ping server not marked failed, of the given country when it is not null; null when none. */
    public ServerInfo selectServer(String country) {
        // A null country gives the lowest-ping unmarked server of any country.
        List<ServerInfo> servers = country == null
                ? query("SELECT * FROM " + TABLE + " WHERE failed = 0 ORDER BY ping LIMIT 1")
                : query("SELECT * FROM " + TABLE + " WHERE failed = 0 AND country_short = ? ORDER BY ping LIMIT 1", country);
        return servers.isEmpty() ? null : servers.get(0);
    }

    /**
     * Every row with this ip is marked. An ip that is not stored changes nothing. The mark stays
     * until refresh clears it.
     */
    public void markFailed(String ip) {
        ContentValues values = new ContentValues();
        values.put("failed", 1);
        getWritableDatabase().update(TABLE, values, "ip = ?", new String[]{ip});
    }

    /** Clears the failed marks. */
    public void refresh() {
        ContentValues values = new ContentValues();
        values.put("failed", 0);
        // A null where clause updates every row.
        getWritableDatabase().update(TABLE, values, null, null);
    }

    private List<ServerInfo> query(String sql, String... args) {
        List<ServerInfo> servers = new ArrayList<>();
        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing column.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String code = c.getString(c.getColumnIndexOrThrow("country_short"));
                String host = c.getString(c.getColumnIndexOrThrow("host"));
                // Arguments are positional. The country code and host each fill two positions.
                // Positions not read from the row get null or 0.
                ServerInfo server = new ServerInfo(c.getString(c.getColumnIndexOrThrow("ip")), host, null, null, null,
                        c.getString(c.getColumnIndexOrThrow("country_long")), code, null,
                        c.getString(c.getColumnIndexOrThrow("config")), null, null, null, null, null, code,
                        c.getInt(c.getColumnIndexOrThrow("ping")), host, c.getInt(c.getColumnIndexOrThrow("sessions")),
                        null, 0, 0);
                // speed is set after construction and kept as the stored text. The activity parses
                // it as an integer number of bytes.
                server.speed = c.getString(c.getColumnIndexOrThrow("speed"));
                servers.add(server);
            }
        }
        return servers;
    }
}
