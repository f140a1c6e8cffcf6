/*
 * Maps User entities to and from the USER SQLite table for greenDAO. The static createTable and
 * dropTable methods manage the schema. The bindValues overloads copy an entity's fields into an
 * insert or update statement, and the readEntity methods rebuild an entity from a cursor row. The
 * column order is shared by Properties, the CREATE statement, the 1-based bind indices and the
 * 0-based cursor offsets, so all four must change together. The id is the key, and it is filled in
 * from the row id after an insert.
 */
package com.fenmetia.dyy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 5 match the cursor offsets read in readEntity. Id maps to the _id
         * column and is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserCode = new Property(1, String.class, "userCode", false, "USER_CODE");
        public final static Property LoginType = new Property(2, String.class, "loginType", false, "LOGIN_TYPE");
        public final static Property LoginCode = new Property(3, String.class, "loginCode", false, "LOGIN_CODE");
        public final static Property LoginUnicode = new Property(4, String.class, "loginUnicode", false, "LOGIN_UNICODE");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does not fail when the table already exists, so it
        // can run on every start.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_CODE is NOT NULL UNIQUE, so SQLite rejects a row whose userCode is null or repeats
        // an existing one. With _id AUTOINCREMENT, SQLite assigns the id whenever parameter 1 is
        // left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_CODE\" TEXT NOT NULL UNIQUE ," + // 1: userCode
                "\"LOGIN_TYPE\" TEXT," + // 2: loginType
                "\"LOGIN_CODE\" TEXT," + // 3: loginCode
                "\"LOGIN_UNICODE\" TEXT," + // 4: loginUnicode
                "\"PASSWORD\" TEXT);"); // 5: password
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // The statement may be reused, so it is cleared first. A column skipped below for a null
        // value is then bound as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so an insert gets a new row id from SQLite.
            stmt.bindLong(1, id);
        }
        // userCode is bound without a null check, matching its NOT NULL column.
        stmt.bindString(2, entity.getUserCode());

        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(3, loginType);
        }

        String loginCode = entity.getLoginCode();
        if (loginCode != null) {
            stmt.bindString(4, loginCode);
        }

        String loginUnicode = entity.getLoginUnicode();
        if (loginUnicode != null) {
            stmt.bindString(5, loginUnicode);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Mirrors the DatabaseStatement overload field for field, so a column change must be made
        // in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUserCode());

        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(3, loginType);
        }

        String loginCode = entity.getLoginCode();
        if (loginCode != null) {
            stmt.bindString(4, loginCode);
        }

        String loginUnicode = entity.getLoginUnicode();
        if (loginUnicode != null) {
            stmt.bindString(5, loginUnicode);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+5; with offset 2, userCode comes from column 3.
        // userCode is read without a null check because its column is NOT NULL.
        User entity = new User( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // userCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loginCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // loginUnicode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // password
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place from the same six columns, for callers that reuse one
        // entity object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserCode(cursor.getString(offset + 1));
        entity.setLoginType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoginUnicode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the new row id into the entity so that getKey and hasKey report the stored row
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets entities of this type be updated in place, not only inserted and read.
        return true;
    }

}
