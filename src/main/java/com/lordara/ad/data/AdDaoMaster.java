/*
 * Defines a greenDAO schema of three ad tables at schema version 4, with static helpers that
 * create or drop all three tables together. The constructors register the three DAO classes, and
 * the newSession methods hand their configs to each session. The nested open helpers plug into
 * Android's SQLite create and upgrade cycle. On any version change the upgrade helper drops every
 * table and recreates it, so stored rows do not survive an upgrade.
 */
package com.lordara.ad.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.log.Logger;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AdDaoMaster extends AbstractDaoMaster {
    /**
     * This value goes both to the open helper and to the base master. Raising it sends existing
     * database files through onUpgrade, which in AdDbUpgradeHelper discards every stored row.
     */
    public static final int SCHEMA_VERSION = 4;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AdvertisementCardDao.createTable(db, ifNotExists);
        RewardCardDao.createTable(db, ifNotExists);
        AdDownloadFileDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AdvertisementCardDao.dropTable(db, ifExists);
        RewardCardDao.dropTable(db, ifExists);
        AdDownloadFileDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because it leaves onUpgrade to subclasses. onCreate builds every table for a fresh
     * database file.
     */
    public static abstract class AdDbHelper extends DatabaseOpenHelper {

        public AdDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Logger.info("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public static class AdDbUpgradeHelper extends AdDbHelper {

        public AdDbUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Logger.info("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old file does not stop the drop.
            // onCreate then rebuilds all tables at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public AdDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO class must be registered here before newSession runs, because each session copies
     * its configs from daoConfigMap.
     */
    public AdDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdvertisementCardDao.class);
        registerDaoClass(RewardCardDao.class);
        registerDaoClass(AdDownloadFileDao.class);
    }

    /**
     * Uses a session-scoped identity map, so within one session each row maps to a single entity
     * object.
     */
    public AdDaoSession newSession() {
        return new AdDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AdDaoSession newSession(IdentityScopeType type) {
        return new AdDaoSession(db, type, daoConfigMap);
    }
}
