/*
 * Checks through PersistentLoader that values committed under different keys stay apart and come
 * back after the loader is made again, that null, empty or differently cased keys give null, and
 * that loading before initLoader throws; it also checks CommonUtils.safeParseInt.
 */
package com.base.trackingdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.base.trackingdata.storage.presistent.config.PersistentLoader;
import com.base.trackingdata.utils.CommonUtils;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingDataTest {

    /** Drops the loader that an earlier test made, as a new process starts without one. */
    @Before
    public void newProcess() throws Exception {
        // Clearing the static instance field before each test keeps tests independent, which
        // loadBeforeInitLoaderThrows needs in order to find no loader.
        Field instance = PersistentLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void identitiesAreKeptApartAndReadBackByALaterLoad() throws Exception {
        PersistentLoader.initLoader(RuntimeEnvironment.getApplication());
        PersistentLoader.loadPersistent("LOGINID").commit("user-1");
        PersistentLoader.loadPersistent("TRACK_CONFIG").commit("{\"enabled\":true}");

        // Calling the @Before step by hand drops the loader, so the reads below come from a fresh
        // initLoader over the same application preferences.
        newProcess();
        PersistentLoader.initLoader(RuntimeEnvironment.getApplication());
        assertEquals("user-1", PersistentLoader.loadPersistent("LOGINID").get());
        assertEquals("{\"enabled\":true}", PersistentLoader.loadPersistent("TRACK_CONFIG").get());
    }

    @Test
    public void emptyOrUnknownKeysGiveNull() {
        PersistentLoader.initLoader(RuntimeEnvironment.getApplication());
        assertNull(PersistentLoader.loadPersistent(null));
        assertNull(PersistentLoader.loadPersistent(""));
        // Keys are matched with their case: "loginid" gives null though "LOGINID" works.
        assertNull(PersistentLoader.loadPersistent("loginid"));
    }

    @Test
    public void loadBeforeInitLoaderThrows() {
        assertThrows(RuntimeException.class, () -> PersistentLoader.loadPersistent("LOGINID"));
    }

    @Test
    public void safeParseIntGivesZeroForWhatIsNotAnInt() {
        assertEquals(42, CommonUtils.safeParseInt("42"));
        // Partial numbers such as "4x" give 0, the same as null.
        assertEquals(0, CommonUtils.safeParseInt("4x"));
        assertEquals(0, CommonUtils.safeParseInt(null));
    }
}
