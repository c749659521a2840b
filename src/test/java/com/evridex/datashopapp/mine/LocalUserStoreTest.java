/*
 * Checks the local user store: clear empties it first so counts start at zero, a second save of
 * the same user id replaces the record instead of adding one, getAll keeps the order of first
 * save, and delete leaves the other user.
 */
package com.evridex.datashopapp.mine;

import static org.junit.Assert.assertEquals;

import com.evridex.datashopapp.bean.UserInfo;
import com.evridex.datashopapp.cache.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalUserStoreTest {

    @Test
    public void savesReplacesByIdListsAndDeletesUsers() {
        DatabaseManager store = DatabaseManager.getInstance();
        store.clear();
        UserInfo first = new UserInfo();
        first.setUser_id("zhangsan");
        store.save(first);
        UserInfo second = new UserInfo();
        second.setUser_id("lisi");
        store.save(second);
        second.setUser_name("李四");
        // The count stays at 2 and the new name appears at index 1, so the record was updated in
        // place.
        store.save(second);

        assertEquals(2, store.getAll(UserInfo.class).size());
        assertEquals("李四", store.getAll(UserInfo.class).get(1).getUser_name());
        store.delete(first);
        assertEquals("lisi", store.getAll(UserInfo.class).get(0).getUser_id());
        assertEquals(1, store.getAll(UserInfo.class).size());
    }
}
