/*
 * Wraps one process-wide MMKV key-value store behind save and load pairs, each pair reading and
 * writing a single private key constant. init must run before any other call, because every method
 * goes through the lateinit mmkv field. Each loader passes its own fallback for a key that was
 * never written, such as -1, 0, 30, false, true or a fixed string. loadFindMsg is the only reader
 * that parses the stored text into an object.
 */
package io.legado.app.utils

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import io.legado.app.ui.main.find.FindEntity

object MMkvUtils {
    /**
     * Assigned only by init and used by every accessor, so any call made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mmkv:MMKV
    /**
     * The string values below are the stored key names, so changing one makes data saved under the
     * old name unreachable; renaming a Kotlin constant alone does not.
     */
    private const val isFirstInstall="isFirstIn"
    private const val isNeedUpdate="isNeedUpdate"
    private const val versionCode="versionCode"
    private const val isforceupdate="isforceupdate"
    private const val downurl="downurl"
    private const val guanwang="guanwang"
    private const val updatelog="updatelog"
    private const val Notice="Notice"
    private const val NoticeTime="NoticeTime"
    private const val bookMsg="bookMsg"
    private const val isImportBook="improtBook"
    private const val isImprot="isImprot"
    private const val isstartad="isstartad"
    private const val searchkey="searchkey"
    /**
     * 最初退到后台的时间
     */
    private const val LAST_BACK_TIME="backgroundTime"
    /**
     * Holds the value written by setBackTime, which reads back as 30 when unset, while
     * LAST_BACK_TIME reads back as 0.
     */
    private const val BACKGROUD_TIME="backTime"
    private const val BOOK_LIST="bookList"
    private const val AD_CONTENT="adContent"
    private const val AD_SPACE_TIME="adSpaceTime"
    private const val AD_DIALOG_TIME="isShowDialog"
    private const val AD_LAST_TIME="adLastTime"
    private const val IS_SHOW_HOME_AD="isShowHomeAd"
    private const val IS_SHOW_SEARCH_AD="isShowSearcheAd"
    private const val DIALOGINTERVALTIME="DialogIntervalTime"
    private const val LAST_FIND_MSG="lastFindMsg"

    /**
     * Initializes the library with the context, then opens its default instance; the non-null
     * assertion throws if defaultMMKV returns null, which leaves mmkv unset.
     */
    fun init(context: Context){
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()!!
    }

    /**
     * Stores the string as given; loadFindMsg later parses it as JSON for FindEntity.
     */
    fun saveFindMsg(msg:String){
        mmkv.encode(LAST_FIND_MSG,msg)
    }

    /**
     * Returns null both when the key was never written and when an empty string was saved, so
     * neither case reaches the parser; otherwise GsonUtils maps the JSON to FindEntity, and parse
     * errors are not caught here.
     */
    fun loadFindMsg():FindEntity?{
        val s = mmkv.decodeString(LAST_FIND_MSG)
        if (s == null){
            return null
        }
        if (s.isEmpty()){
            return null
        }
        return GsonUtils.fromJson(s,FindEntity::class.java)
    }


    fun setAdSpaceTime(time:Long){
        mmkv.encode(AD_SPACE_TIME,time)
    }

    fun loadAdSpaceTime():Long{
        // Yields -1 when the key is absent, so a saved -1 looks the same as never saving.
        return mmkv.decodeLong(AD_SPACE_TIME,-1)
    }

    fun setAdDialogTime(time:Long){
        mmkv.encode(AD_DIALOG_TIME,time)
    }
    fun setAdDialogIntervalTime(time:Long){
        mmkv.encode(DIALOGINTERVALTIME,time)
    }

    fun loadAdDialogIntervalTime():Long{
        return mmkv.decodeLong(DIALOGINTERVALTIME,-1)
    }

    fun loadAdDialogTime():Long{
        return mmkv.decodeLong(AD_DIALOG_TIME,-1)
    }
    fun setAdLastTime(time:Long){
        mmkv.encode(AD_LAST_TIME,time)
    }

    fun loadAdLastTime():Long{
        // Falls back to 0, not -1 like the other ad timings, so an unset value reads as 0.
        return mmkv.decodeLong(AD_LAST_TIME,0)
    }
    fun setAdContent(conetnt:String){
        mmkv.encode(AD_CONTENT,conetnt)
    }

    fun loadAdContent():String?{
        // The "" fallback applies only to an absent key; a saved string comes back unchanged.
        return mmkv.decodeString(AD_CONTENT,"")
    }


    fun setBackTime(time:Long){
        mmkv.encode(BACKGROUD_TIME,time)
    }
    fun loadBackTime():Long{
        return mmkv.decodeLong(BACKGROUD_TIME,30)
    }

    fun saveLastBackgroundTime(time:Long){
        mmkv.encode(LAST_BACK_TIME,time)
    }
    fun loadLastBackgroundTime():Long{
        return mmkv.decodeLong(LAST_BACK_TIME,0)
    }

    fun saveIsShowHomeAd(str:Boolean){
        mmkv.encode(IS_SHOW_HOME_AD,str)
    }
    fun loadIsShowHomeAd():Boolean{
        return mmkv.decodeBool(IS_SHOW_HOME_AD,false)
    }

    fun saveIsShowSearchAd(str:Boolean){
        mmkv.encode(IS_SHOW_SEARCH_AD,str)
    }
    fun loadIsShowSearchAd():Boolean{
        return mmkv.decodeBool(IS_SHOW_SEARCH_AD,false)
    }

    fun saveIsstartad(str:Boolean){
        mmkv.encode(isstartad,str)
    }

    fun loadIsstartad():Boolean{
        return mmkv.decodeBool(isstartad,false)
    }

    fun saveIsImport(str:Boolean){
        mmkv.encode(isImprot,str)
    }

    fun loadIsImport():Boolean{
        return mmkv.decodeBool(isImprot,false)
    }
    /**
     * Uses a key separate from saveIsImport, so the two flags are set and read independently.
     */
    fun saveIsImportBook(str:Boolean){
        mmkv.encode(isImportBook,str)
    }

    fun loadIsImportBook():Boolean{
        return mmkv.decodeBool(isImportBook,false)
    }

    fun saveBookList(str:String){
        mmkv.encode(BOOK_LIST,str)
    }


    fun loadBookList():String?{
        return mmkv.decodeString(BOOK_LIST,"")
    }

    fun saveSearchkey(str:String){
        mmkv.encode(searchkey,str)
    }

    fun loadSearchkey():String?{
        return mmkv.decodeString(searchkey,"")
    }
    fun saveBookMsg(str:String){
        mmkv.encode(bookMsg,str)
    }
    fun loadBookMsg():String?{
        return mmkv.decodeString(bookMsg,"")
    }
    fun saveNotice(str:String){
        mmkv.encode(Notice,str)
    }

    fun loadNotice():String?{
        return mmkv.decodeString(Notice,"")
    }

    fun saveNoticeTime(value:Long){
        mmkv.encode(NoticeTime,value)
    }
    fun loadNoticeTime():Long{
        // Reads -1 when no notice time was saved.
        return mmkv.decodeLong(NoticeTime,-1)
    }

    fun saveIsFirstInstall(value:Boolean){
        mmkv.encode(isFirstInstall,value)
    }

    fun loadIsFirstInstall():Boolean{
        // Falls back to true, so an empty store reads true until saveIsFirstInstall(false) is
        // called.
        return mmkv.decodeBool(isFirstInstall,true)
    }

    fun saveVersionCode(code:String){
        mmkv.encode(versionCode,code)
    }

    fun loadVersionCode():String?{
        // Yields "1.0.0" when no code was saved; the value is kept as a String, not as a number.
        return mmkv.decodeString(versionCode,"1.0.0")
    }

    fun saveIsNeedUpdate(value:Boolean){
        mmkv.encode(isNeedUpdate,value)
    }

    fun loadIsNeedUpdate():Boolean{
        return mmkv.decodeBool(isNeedUpdate,false)
    }

    fun saveIsForceUpdate(value:Boolean){
        mmkv.encode(isforceupdate,value)
    }
    fun loadIsForceUpdate():Boolean{
        return mmkv.decodeBool(isforceupdate,false)
    }

    fun saveDownurl(str:String){
        mmkv.encode(downurl,str)
    }
    fun loadDownurl():String?{
        return mmkv.decodeString(downurl,"")
    }

    fun saveGuanwang(str:String){
        mmkv.encode(guanwang,str)
    }
    fun loadGuanwang():String?{
        return mmkv.decodeString(guanwang,"")
    }

    fun saveUpdatelog(str:String){
        mmkv.encode(updatelog,str)
    }
    /**
     * Reads the same updatelog key that saveUpdatelog writes, despite the different capitalization
     * of the method names.
     */
    fun loadUpdateLog():String?{
        return mmkv.decodeString(updatelog,"")
    }
}
