/*
 * Checks that UserManager keeps the saved user beyond its in-memory copy: once the static field is
 * wiped by reflection, reads must come from storage, and saving null must clear both.
 */
package com.evridex.datashopapp.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evridex.datashopapp.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /** Forgets the copy in memory, as a new process would. */
    private static void forgetInMemory() throws Exception {
        // field.set(null, null) works because the field is static, and setAccessible lets
        // reflection write it whatever its access modifier.
        Field field = UserManager.class.getDeclaredField("userInfo");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void theSavedUserIsReadBackFromTheDatabaseAndNullClearsIt() throws Exception {
        UserInfo first = new UserInfo();
        first.setUser_id("zhangsan");
        first.setIs_admin(5);
        UserManager.saveUser(first);
        UserInfo second = new UserInfo();
        second.setUser_id("lisi");
        UserManager.saveUser(second);

        forgetInMemory();
        // The second save replaces the first, so the reload finds only the later id.
        assertEquals("lisi", UserManager.getUserInfo().getUser_id());

        UserManager.saveUser(null);
        forgetInMemory();
        assertNull(UserManager.getUserInfo());
        // getCurrentUser still returns an object, only with a null id, where getUserInfo returns
        // null.
        assertNull(UserManager.getCurrentUser().getUser_id());
    }
}
