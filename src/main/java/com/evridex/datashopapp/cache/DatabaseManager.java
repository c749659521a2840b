/*
 * A single process-wide repository that passes its persistence work to a DaoRepository through the
 * delegate hook of LazyRepository.
 */
package com.evridex.datashopapp.cache;

import com.evridex.component.api.LazyRepository;
import com.evridex.component.api.Repository;

public class DatabaseManager extends LazyRepository {

    private static DatabaseManager ourInstance;

    public synchronized static DatabaseManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new DatabaseManager();
        }
        return ourInstance;
    }

    private DatabaseManager() {

    }

    @Override
    protected Repository createDelegate() {
        // Each call builds a new DaoRepository, whose constructor opens the database.
        return new DaoRepository();
    }
}
