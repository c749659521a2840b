/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table and back, on top of greenDAO's
 * AbstractDao with a Long primary key. The static createTable and dropTable build or remove the
 * table. Properties lists each column with an ordinal, and that ordinal fixes three things: the
 * column's place in the CREATE statement, its 1-based bind slot (ordinal plus one) and its cursor
 * position (offset plus ordinal). The base class calls bindValues when writing, readEntity or
 * readKey when loading, and updateKeyAfterInsert after an insert, so the object learns its
 * generated _id. A change to one column must be made at the same position in every one of these
 * lists, since they are tied together only by this shared ordering.
 */
package com.evridex.datashopapp.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evridex.datashopapp.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * The table name is also written out literally, in quotes, inside createTable and dropTable,
     * so renaming this constant alone would leave those statements on the old name.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the fourth argument true), and it maps
         * to the column _id rather than an upper-case name. For every Property, the ordinal, Java
         * type, field name, key flag and column name must agree with the column at that position
         * in createTable and with the index used in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String properties map to TEXT columns; ordinal 1 here means cursor index 1 when reading
         * at offset 0, and bind slot 2 in bindValues.
         */
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property Oid = new Property(5, String.class, "oid", false, "OID");
        public final static Property Department_id = new Property(6, String.class, "department_id", false, "DEPARTMENT_ID");
        public final static Property Department_name = new Property(7, String.class, "department_name", false, "DEPARTMENT_NAME");
        public final static Property Create_user = new Property(8, String.class, "create_user", false, "CREATE_USER");
        public final static Property Create_date = new Property(9, String.class, "create_date", false, "CREATE_DATE");
        /**
         * Integer properties map to INTEGER columns; they are written with bindLong and read with
         * getInt. Is_admin at ordinal 10 is bound at slot 11 and read from offset + 10.
         */
        public final static Property Is_admin = new Property(10, Integer.class, "is_admin", false, "IS_ADMIN");
        public final static Property State = new Property(11, Integer.class, "state", false, "STATE");
        public final static Property Position = new Property(12, String.class, "position", false, "POSITION");
        public final static Property Description = new Property(13, String.class, "description", false, "DESCRIPTION");
        public final static Property Picture_path = new Property(14, String.class, "picture_path", false, "PICTURE_PATH");
        public final static Property System_name = new Property(15, String.class, "system_name", false, "SYSTEM_NAME");
        public final static Property Update_date = new Property(16, String.class, "update_date", false, "UPDATE_DATE");
        public final static Property Update_user = new Property(17, String.class, "update_user", false, "UPDATE_USER");
        public final static Property Domain_name = new Property(18, String.class, "domain_name", false, "DOMAIN_NAME");
        public final static Property Ip_whitelist = new Property(19, String.class, "ip_whitelist", false, "IP_WHITELIST");
        public final static Property Ip_blacklist = new Property(20, String.class, "ip_blacklist", false, "IP_BLACKLIST");
        public final static Property Link_man = new Property(21, String.class, "link_man", false, "LINK_MAN");
        public final static Property Private_token = new Property(22, String.class, "private_token", false, "PRIVATE_TOKEN");
        public final static Property Service_message = new Property(23, Integer.class, "service_message", false, "SERVICE_MESSAGE");
        public final static Property Platform_message = new Property(24, Integer.class, "platform_message", false, "PLATFORM_MESSAGE");
        public final static Property Version_message = new Property(25, Integer.class, "version_message", false, "VERSION_MESSAGE");
        public final static Property System_message = new Property(26, Integer.class, "system_message", false, "SYSTEM_MESSAGE");
        public final static Property Account_balance = new Property(27, String.class, "account_balance", false, "ACCOUNT_BALANCE");
        public final static Property Enterprise_id = new Property(28, Integer.class, "enterprise_id", false, "ENTERPRISE_ID");
        public final static Property Enterprise_name = new Property(29, String.class, "enterprise_name", false, "ENTERPRISE_NAME");
        public final static Property Account_type = new Property(30, Integer.class, "account_type", false, "ACCOUNT_TYPE");
        public final static Property User_category = new Property(31, Integer.class, "user_category", false, "USER_CATEGORY");
        /**
         * Id_number has the highest ordinal, 32, so the table holds 33 columns and bind slots run
         * from 1 to 33. A new property would take ordinal 33, be appended at the end of
         * createTable, and bind at slot 34.
         */
        public final static Property Id_number = new Property(32, String.class, "id_number", false, "ID_NUMBER");
    };


    /**
     * Builds the DAO from a config alone; the second constructor also hands a DaoSession to the
     * base class.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao together with the config.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER_INFO"
        // (...), so running it against a database that already has the table does nothing. With
        // false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the contract for everything below: the n-th column is
        // Properties ordinal n, bind slot n+1 and cursor index offset+n. _id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, so a row inserted with a NULL _id gets a new rowid, and SQLite does
        // not hand that number out again after the row is deleted. Every other column is nullable
        // and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"USER_NAME\" TEXT," + // 2: user_name
                "\"PHONE\" TEXT," + // 3: phone
                "\"EMAIL\" TEXT," + // 4: email
                "\"OID\" TEXT," + // 5: oid
                "\"DEPARTMENT_ID\" TEXT," + // 6: department_id
                "\"DEPARTMENT_NAME\" TEXT," + // 7: department_name
                "\"CREATE_USER\" TEXT," + // 8: create_user
                "\"CREATE_DATE\" TEXT," + // 9: create_date
                "\"IS_ADMIN\" INTEGER," + // 10: is_admin
                "\"STATE\" INTEGER," + // 11: state
                "\"POSITION\" TEXT," + // 12: position
                "\"DESCRIPTION\" TEXT," + // 13: description
                "\"PICTURE_PATH\" TEXT," + // 14: picture_path
                "\"SYSTEM_NAME\" TEXT," + // 15: system_name
                "\"UPDATE_DATE\" TEXT," + // 16: update_date
                "\"UPDATE_USER\" TEXT," + // 17: update_user
                "\"DOMAIN_NAME\" TEXT," + // 18: domain_name
                "\"IP_WHITELIST\" TEXT," + // 19: ip_whitelist
                "\"IP_BLACKLIST\" TEXT," + // 20: ip_blacklist
                "\"LINK_MAN\" TEXT," + // 21: link_man
                "\"PRIVATE_TOKEN\" TEXT," + // 22: private_token
                "\"SERVICE_MESSAGE\" INTEGER," + // 23: service_message
                "\"PLATFORM_MESSAGE\" INTEGER," + // 24: platform_message
                "\"VERSION_MESSAGE\" INTEGER," + // 25: version_message
                "\"SYSTEM_MESSAGE\" INTEGER," + // 26: system_message
                "\"ACCOUNT_BALANCE\" TEXT," + // 27: account_balance
                "\"ENTERPRISE_ID\" INTEGER," + // 28: enterprise_id
                "\"ENTERPRISE_NAME\" TEXT," + // 29: enterprise_name
                "\"ACCOUNT_TYPE\" INTEGER," + // 30: account_type
                "\"USER_CATEGORY\" INTEGER," + // 31: user_category
                "\"ID_NUMBER\" TEXT);"); // 32: id_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop does nothing when the table is missing; with false, a
        // missing table makes execSQL fail. Dropping removes every stored user row along with the
        // schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, using greenDAO's DatabaseStatement
     * wrapper. The SQLiteStatement overload below does the same work for the framework statement
     * type, so both must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first matters because statements are reused. Without it, a value bound for the
        // previous entity would stay in any slot whose field is null now, writing stale data
        // instead of NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, which SQLite treats as NULL; for the INTEGER PRIMARY KEY
        // column this makes an insert pick a new rowid, which updateKeyAfterInsert then stores
        // back. A non-null id, say 7, is bound at slot 1 and writes or targets row 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable String is bound only when present, at its ordinal plus one. An empty
        // string is still non-null, so it is bound and stored as empty text, which differs from
        // NULL.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String oid = entity.getOid();
        if (oid != null) {
            stmt.bindString(6, oid);
        }
 
        String department_id = entity.getDepartment_id();
        if (department_id != null) {
            stmt.bindString(7, department_id);
        }
 
        String department_name = entity.getDepartment_name();
        if (department_name != null) {
            stmt.bindString(8, department_name);
        }
 
        String create_user = entity.getCreate_user();
        if (create_user != null) {
            stmt.bindString(9, create_user);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(10, create_date);
        }
 
        // Integer fields are unboxed and widened to long for bindLong. For example, is_admin = 1
        // is bound at slot 11 as the integer 1, while a null leaves that slot NULL.
        Integer is_admin = entity.getIs_admin();
        if (is_admin != null) {
            stmt.bindLong(11, is_admin);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(12, state);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(13, position);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(14, description);
        }
 
        String picture_path = entity.getPicture_path();
        if (picture_path != null) {
            stmt.bindString(15, picture_path);
        }
 
        String system_name = entity.getSystem_name();
        if (system_name != null) {
            stmt.bindString(16, system_name);
        }
 
        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(17, update_date);
        }
 
        String update_user = entity.getUpdate_user();
        if (update_user != null) {
            stmt.bindString(18, update_user);
        }
 
        String domain_name = entity.getDomain_name();
        if (domain_name != null) {
            stmt.bindString(19, domain_name);
        }
 
        String ip_whitelist = entity.getIp_whitelist();
        if (ip_whitelist != null) {
            stmt.bindString(20, ip_whitelist);
        }
 
        String ip_blacklist = entity.getIp_blacklist();
        if (ip_blacklist != null) {
            stmt.bindString(21, ip_blacklist);
        }
 
        String link_man = entity.getLink_man();
        if (link_man != null) {
            stmt.bindString(22, link_man);
        }
 
        String private_token = entity.getPrivate_token();
        if (private_token != null) {
            stmt.bindString(23, private_token);
        }
 
        Integer service_message = entity.getService_message();
        if (service_message != null) {
            stmt.bindLong(24, service_message);
        }
 
        Integer platform_message = entity.getPlatform_message();
        if (platform_message != null) {
            stmt.bindLong(25, platform_message);
        }
 
        Integer version_message = entity.getVersion_message();
        if (version_message != null) {
            stmt.bindLong(26, version_message);
        }
 
        Integer system_message = entity.getSystem_message();
        if (system_message != null) {
            stmt.bindLong(27, system_message);
        }
 
        String account_balance = entity.getAccount_balance();
        if (account_balance != null) {
            stmt.bindString(28, account_balance);
        }
 
        Integer enterprise_id = entity.getEnterprise_id();
        if (enterprise_id != null) {
            stmt.bindLong(29, enterprise_id);
        }
 
        String enterprise_name = entity.getEnterprise_name();
        if (enterprise_name != null) {
            stmt.bindString(30, enterprise_name);
        }
 
        Integer account_type = entity.getAccount_type();
        if (account_type != null) {
            stmt.bindLong(31, account_type);
        }
 
        Integer user_category = entity.getUser_category();
        if (user_category != null) {
            stmt.bindLong(32, user_category);
        }
 
        // The last slot, 33, matches the 33rd column, ID_NUMBER; the statement being filled has to
        // list its parameters in exactly this count and order.
        String id_number = entity.getId_number();
        if (id_number != null) {
            stmt.bindString(33, id_number);
        }
    }

    /**
     * Binds the same values, slot for slot, as the DatabaseStatement overload, for paths that pass
     * an android.database.sqlite.SQLiteStatement directly. A column added to one overload but not
     * the other would be saved on one path and left NULL on the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // The same reset as above, so a reused framework statement carries no values over from the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String oid = entity.getOid();
        if (oid != null) {
            stmt.bindString(6, oid);
        }
 
        String department_id = entity.getDepartment_id();
        if (department_id != null) {
            stmt.bindString(7, department_id);
        }
 
        String department_name = entity.getDepartment_name();
        if (department_name != null) {
            stmt.bindString(8, department_name);
        }
 
        String create_user = entity.getCreate_user();
        if (create_user != null) {
            stmt.bindString(9, create_user);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(10, create_date);
        }
 
        Integer is_admin = entity.getIs_admin();
        if (is_admin != null) {
            stmt.bindLong(11, is_admin);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(12, state);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(13, position);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(14, description);
        }
 
        String picture_path = entity.getPicture_path();
        if (picture_path != null) {
            stmt.bindString(15, picture_path);
        }
 
        String system_name = entity.getSystem_name();
        if (system_name != null) {
            stmt.bindString(16, system_name);
        }
 
        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(17, update_date);
        }
 
        String update_user = entity.getUpdate_user();
        if (update_user != null) {
            stmt.bindString(18, update_user);
        }
 
        String domain_name = entity.getDomain_name();
        if (domain_name != null) {
            stmt.bindString(19, domain_name);
        }
 
        String ip_whitelist = entity.getIp_whitelist();
        if (ip_whitelist != null) {
            stmt.bindString(20, ip_whitelist);
        }
 
        String ip_blacklist = entity.getIp_blacklist();
        if (ip_blacklist != null) {
            stmt.bindString(21, ip_blacklist);
        }
 
        String link_man = entity.getLink_man();
        if (link_man != null) {
            stmt.bindString(22, link_man);
        }
 
        String private_token = entity.getPrivate_token();
        if (private_token != null) {
            stmt.bindString(23, private_token);
        }
 
        Integer service_message = entity.getService_message();
        if (service_message != null) {
            stmt.bindLong(24, service_message);
        }
 
        Integer platform_message = entity.getPlatform_message();
        if (platform_message != null) {
            stmt.bindLong(25, platform_message);
        }
 
        Integer version_message = entity.getVersion_message();
        if (version_message != null) {
            stmt.bindLong(26, version_message);
        }
 
        Integer system_message = entity.getSystem_message();
        if (system_message != null) {
            stmt.bindLong(27, system_message);
        }
 
        String account_balance = entity.getAccount_balance();
        if (account_balance != null) {
            stmt.bindString(28, account_balance);
        }
 
        Integer enterprise_id = entity.getEnterprise_id();
        if (enterprise_id != null) {
            stmt.bindLong(29, enterprise_id);
        }
 
        String enterprise_name = entity.getEnterprise_name();
        if (enterprise_name != null) {
            stmt.bindString(30, enterprise_name);
        }
 
        Integer account_type = entity.getAccount_type();
        if (account_type != null) {
            stmt.bindLong(31, account_type);
        }
 
        Integer user_category = entity.getUser_category();
        if (user_category != null) {
            stmt.bindLong(32, user_category);
        }
 
        String id_number = entity.getId_number();
        if (id_number != null) {
            stmt.bindString(33, id_number);
        }
    }

    /**
     * Reads only the primary key, from column offset + 0, and gives null when it is NULL. This
     * lets the base class learn a row's key without building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Passes the 33 columns to the UserInfo constructor in ordinal order, so that
        // constructor's parameters have to follow the same order. The offset is where this table's
        // columns start in the cursor. At offset 0, column 3 gives phone; at offset 10, as in a
        // result with other columns first, phone comes from column 13 and id_number from column
        // 42. NULL columns become null rather than 0 or empty text.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // oid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // department_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // department_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_user
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_date
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_admin
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // state
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // position
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // description
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // picture_path
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // system_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // update_date
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // update_user
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // domain_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ip_whitelist
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ip_blacklist
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // link_man
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // private_token
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // service_message
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // platform_message
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // version_message
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // system_message
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // account_balance
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // enterprise_id
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // enterprise_name
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // account_type
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // user_category
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // id_number
        );
        // The new object carries whatever _id the row held, or null if that column was NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites an existing object in place, field by field, with the same offsets and null
        // handling as the constructor version. Every field is set, id included, so nothing from
        // the object's earlier state survives, and a NULL column clears its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDepartment_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDepartment_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_user(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getInt on these INTEGER columns matches the Integer fields; values written through
        // bindLong from an Integer always fit back into an int.
        entity.setIs_admin(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setState(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPosition(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDescription(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPicture_path(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSystem_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUpdate_date(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdate_user(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDomain_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIp_whitelist(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIp_blacklist(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLink_man(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPrivate_token(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setService_message(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setPlatform_message(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setVersion_message(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setSystem_message(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setAccount_balance(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEnterprise_id(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setEnterprise_name(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAccount_type(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setUser_category(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        // id_number at offset + 32 is the last column. A new column needs its own setter line here
        // as well as a constructor argument in the other readEntity.
        entity.setId_number(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Receives the rowid returned by an insert. Since _id is an INTEGER PRIMARY KEY, it is the
        // rowid, so storing it makes the object match its row; for example, the third row inserted
        // with a null id into a newly created table gets 3. The same value is returned as the
        // boxed key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key instead of an exception. Otherwise the key is the id,
        // which is itself null before the entity's first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfo entity) {
        // True once the entity carries an id, whether set by the caller or stored by
        // updateKeyAfterInsert; an unsaved object with a null id gives false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true for every UserInfo tells the base class that entities of this type can be
        // updated, not only read.
        return true;
    }
    
}
