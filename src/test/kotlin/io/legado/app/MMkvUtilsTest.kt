/*
 * Checks MMkvUtils on a fresh store: its defaults, that an empty find message loads as null, and
 * that every saved value reads back unchanged after init runs again on the same application, as on
 * a restart.
 */
package io.legado.app

import io.legado.app.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MMkvUtilsTest {
    @Test
    fun defaultsHoldAndSavedValuesSurviveARestart() = MMkvUtils.run {
        // Defaults before anything is saved: first install true, version "1.0.0", back time 30, ad
        // space time -1, ad last time 0.
        assertEquals(listOf<Any?>(true, "1.0.0", 30L, -1L, 0L),
            listOf(loadIsFirstInstall(), loadVersionCode(), loadBackTime(), loadAdSpaceTime(), loadAdLastTime()))
        assertNull(loadFindMsg())
        saveFindMsg("")
        assertNull(loadFindMsg())

        // A JSON message with only cate, which loadFindMsg must parse back into that field.
        saveFindMsg("{\"cate\":\"a,b\"}")
        setAdSpaceTime(1); setAdDialogTime(2); setAdDialogIntervalTime(3); setAdLastTime(4)
        setBackTime(5); saveLastBackgroundTime(6); saveNoticeTime(7)
        setAdContent("s1"); saveBookList("s2"); saveSearchkey("s3"); saveBookMsg("s4"); saveNotice("s5")
        saveVersionCode("s6"); saveDownurl("s7"); saveGuanwang("s8"); saveUpdatelog("s9")
        saveIsShowHomeAd(true); saveIsShowSearchAd(true); saveIsstartad(true); saveIsImport(true)
        saveIsImportBook(true); saveIsFirstInstall(false); saveIsNeedUpdate(true); saveIsForceUpdate(true)
        // The reads below run after this init, so each saved value must survive it.
        init(RuntimeEnvironment.getApplication())

        assertEquals("a,b", loadFindMsg()!!.cate)
        // Each load is paired with its setter above, so the sequences 1..7 and s1..s9 expose any
        // swapped keys.
        assertEquals((1L..7L).toList(), listOf(loadAdSpaceTime(), loadAdDialogTime(), loadAdDialogIntervalTime(),
            loadAdLastTime(), loadBackTime(), loadLastBackgroundTime(), loadNoticeTime()))
        assertEquals((1..9).map { "s$it" }, listOf(loadAdContent(), loadBookList(), loadSearchkey(), loadBookMsg(),
            loadNotice(), loadVersionCode(), loadDownurl(), loadGuanwang(), loadUpdateLog()))
        // Only first install was saved as false, so a key mix-up shows as a misplaced false.
        assertEquals(listOf(true, true, true, true, true, false, true, true), listOf(loadIsShowHomeAd(),
            loadIsShowSearchAd(), loadIsstartad(), loadIsImport(), loadIsImportBook(), loadIsFirstInstall(),
            loadIsNeedUpdate(), loadIsForceUpdate()))
    }
}
