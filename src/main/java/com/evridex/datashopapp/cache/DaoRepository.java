/*
 * Stores and reads cached beans through a greenDAO session opened on the app-wide context over a
 * database named datashop-db. The constructor opens the session, and every public method reopens
 * it first if the field is still null. As a result, getAll, save, delete and clear all run against
 * a live session on the same writable database.
 */
package com.evridex.datashopapp.cache;

import com.evridex.component.api.Repository;
import com.evridex.datashopapp.base.BaseApp;
import com.evridex.datashopapp.greendao.gen.DaoMaster;
import com.evridex.datashopapp.greendao.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.Collection;
import java.util.List;

public class DaoRepository implements Repository {
    private  DaoSession daoSession;

    public DaoRepository() {
        if (daoSession == null) {
            openDatabase();
        }
    }

    @Override
    public <T> List<T> getAll(Class<T> clz) {
        if (daoSession == null) {
            openDatabase();
        }
        // loadAll returns every stored row of the entity type clz, so clz has to be an entity
        // class known to this DaoMaster.
        return daoSession.loadAll(clz);
    }

    private void openDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApp.getInstance(), "datashop-db",
                null);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    @Override
    public <T> void save(T cacheBean) {
        if (daoSession == null) {
            openDatabase();
        }
        // insertOrReplace makes save an upsert: a bean whose key already exists overwrites the
        // stored row instead of adding a second one.
        daoSession.insertOrReplace(cacheBean);
    }

    @Override
    public <T> void delete(T cacheBean) {
        if (daoSession == null) {
            openDatabase();
        }
        daoSession.delete(cacheBean);
    }

    @Override
    public void clear() {
        if (daoSession == null) {
            openDatabase();
        }
        Collection<AbstractDao<?, ?>> daoList = daoSession.getAllDaos();
        // With no registered DAOs there is nothing to empty, so clear returns without touching the
        // database.
        if (daoList == null || daoList.isEmpty()) return;
        for (AbstractDao dao : daoList) {
            // deleteAll removes all rows of one entity type but keeps its table.
            dao.deleteAll();
        }

    }
}
