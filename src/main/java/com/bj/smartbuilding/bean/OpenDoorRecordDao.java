/*
 * greenDAO data access for OpenDoorRecord over the OPEN_DOOR_RECORD table, which has three TEXT
 * columns and no primary key. Writes go through bindValues, which fills statement parameters 1 to
 * 3 from the entity. Reads go through readEntity, which takes cursor columns offset to offset+2 in
 * the same order. Because the key type is Void, every key method returns null or false.
 * Properties, the CREATE TABLE text and both binders must keep one column order.
 */
package com.bj.smartbuilding.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OpenDoorRecordDao extends AbstractDao<OpenDoorRecord, Void> {
    public static final String TABLENAME = "OPEN_DOOR_RECORD";

    public OpenDoorRecordDao(DaoConfig config) {
        super(config);
    }

    public OpenDoorRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "OPEN_DOOR_RECORD"
     * (...), so running it against an existing table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_DOOR_RECORD\" (" +
                "\"SN_CODE\" TEXT," +
                "\"OPEN_TIME\" TEXT," +
                "\"TYPE\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that does not exist makes SQLite report an error from
     * execSQL.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_DOOR_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OpenDoorRecord entity) {
        // Bindings are cleared first so that a null field leaves its parameter unbound, which
        // SQLite treats as NULL, instead of keeping a value from the previous entity bound to the
        // same statement.
        stmt.clearBindings();

        String snCode = entity.getSnCode();
        if (snCode != null) {
            // Parameter 1 is snCode. SQLite parameter indices start at 1, one above the matching
            // Property ordinal.
            stmt.bindString(1, snCode);
        }

        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(2, openTime);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public OpenDoorRecord readEntity(Cursor cursor, int offset) {
        // Each column is read as null when it holds SQL NULL, so a record written with null fields
        // reads back with nulls, not empty strings.
        OpenDoorRecord entity = new OpenDoorRecord(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // snCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // openTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OpenDoorRecord entity, int offset) {
        entity.setSnCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOpenTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public final Void updateKeyAfterInsert(OpenDoorRecord entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(OpenDoorRecord entity) {
        return null;
    }

    @Override
    public boolean hasKey(OpenDoorRecord entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OpenDoorRecord entity) {
        stmt.clearBindings();

        String snCode = entity.getSnCode();
        if (snCode != null) {
            stmt.bindString(1, snCode);
        }

        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(2, openTime);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    /**
     * Ordinals 0 to 2 equal the cursor offsets readEntity uses. The fourth argument is false for
     * each, so none is marked as a primary key.
     */
    public static class Properties {
        public final static Property SnCode = new Property(0, String.class, "snCode", false, "SN_CODE");
        public final static Property OpenTime = new Property(1, String.class, "openTime", false, "OPEN_TIME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }
}
