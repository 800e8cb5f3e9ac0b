/*
 * Shows a ranked book list filtered by category, ranking and gender, fetched over HTTP and
 * revealed page by page. initView builds three lists from the stored find data: a horizontal
 * category strip, a vertical ranking list and the book list. A category or ranking click, or a
 * gender change, stores the choice in strCate, strRank or gender, resets finishPage to 0 and calls
 * getMsg. getMsg fetches and parses the ranking, keeps it split into pages in finishMsg and shows
 * page finishPage. The scroll listener then appends later pages as the user reaches the bottom,
 * and tapping a book opens the search screen with its title.
 */
package io.legado.app.ui.main.morefind

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.welvilin.android.commonmodule.base.adapter.OnItemClickListener
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityMoreFindBinding
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.http.newCall
import io.legado.app.help.http.okHttpClient
import io.legado.app.help.http.text
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.main.find.FindEntity
import io.legado.app.ui.main.find.RankIncrease
import io.legado.app.utils.LogUtils
import io.legado.app.utils.MMkvUtils
import io.legado.app.utils.averageAssign
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class MoreFindActivity : VMBaseActivity<ActivityMoreFindBinding, MoreFindViewModel>() {

    override val binding by lazy {
        ActivityMoreFindBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<MoreFindViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        tag = (intent.getStringExtra("tag") as String?).toString()
        // The stored find data must exist: a null result from loadFindMsg throws here, before any
        // view is set up.
        findMsg = MMkvUtils.loadFindMsg()!!
        initView()
    }

    private var tag = ""
    private lateinit var findMsg: FindEntity
    private fun initView() {
        //获取分类数据
        val cate = findMsg.cate ?: "全部,玄幻,武侠,仙侠,奇幻,科幻,都市,历史,军事,游戏,体育,灵异悬疑,轻小说,同人"
        val cateList =  arrayListOf<String>()
        // Splits on commas, so findMsg.cate or the fallback string gives one tab per entry, in
        // order.
        cate.split(",").forEach {
            cateList.add(it)
        }
        val tagAdapter = TagAdapter(this, cateList)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerTag.layoutManager = layoutManager
        binding.recyclerTag.adapter = tagAdapter
        tagAdapter.setOnClickItemListener(object : OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                tagAdapter.setSelect(position)
                // Records the tab text as strCate and restarts paging at the first page before
                // refetching.
                strCate = tagAdapter.data[position]
                //重置页码
                finishPage = 0
                getMsg()
            }

        })

        // A passed tag preselects its tab. indexOf runs over the same split as cateList, so the
        // index matches the adapter's data.
        if (tag.isNotEmpty()) {
            tagAdapter.setSelect(cate.split(",").indexOf(tag))
        } else {
            tagAdapter.setSelect(0)
            binding.recyclerTag.smoothScrollToPosition(0)
        }
        // Falls back to the first tab when tag is empty or not a category. With the default list,
        // tag 武侠 keeps 武侠, while an unknown tag sends 全部.
        strCate = if (tag in cateList) tag else tagAdapter.data[0]
        //////////////////////////////分类列表/////////////////////////////////////

        //获取排序榜单数据
        val rank = findMsg.rank ?: "热搜榜,好评榜,完结榜,跃升榜,新书榜,勤更榜"
        val rankList =  arrayListOf<String>()
        rank.split(",").forEach {
            rankList.add(it)
        }
        val rankAdapter = RankAdapter(this, rankList)
        val rankLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerList.layoutManager = rankLayoutManager
        binding.recyclerList.adapter = rankAdapter
        rankAdapter.setOnClickItemListener(object : OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                rankAdapter.setSelect(position)
                strRank = rankAdapter.data[position]
                //重置页码
                finishPage = 0
                getMsg()
            }

        })
        // The first ranking is preselected and used, with strCate, for the initial request made
        // just below.
        rankAdapter.setSelect(0)
        strRank = rankAdapter.data[0]
        //获取排行榜
        getMsg()
        ///////////////////////////////////具体数据列表///////////////////

        moreBookAdapter = MoreBookAdapter(this, arrayListOf())
        val bookLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerMsg.layoutManager = bookLayoutManager
        binding.recyclerMsg.adapter = moreBookAdapter
        moreBookAdapter.setOnClickItemListener(object : OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                val intent = Intent(this@MoreFindActivity, SearchActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The book's title is passed to the search screen as "key".
                intent.putExtra("key", moreBookAdapter.data[position].title)
                startActivity(intent)
            }
        })

        binding.recyclerMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                //获取第一个完全显示的ItemPosition
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // The back-to-top button appears once the first fully visible item is past
                // position 5, that is from position 6 on.
                if (firstVisibleItemPosition > 5) {
                    binding.imgToTop.visibility = View.VISIBLE
                } else {
                    binding.imgToTop.visibility = View.INVISIBLE
                }
                // Shows the end toast when the first fully visible position equals the size of
                // the fetched list minus 3. For example, 20 entries trigger it at position 17.
                if (firstVisibleItemPosition == finishMsg.sumOf { it.size } - 3) {
                    //滑到底部
                    ToastUtils.showShort("到底部啦~")


                }

                // At the bottom, the next stored page is appended instead of fetching again. With
                // 4 pages, finishPage stops at 3 and nothing more is added.
                if (isSlideToBottom(recyclerView)) {
                    if (finishPage < finishMsg.size - 1) {
                        finishPage += 1
                        LogUtils.e("滑动到底部了吗", finishMsg.size.toString())
                        moreBookAdapter.addData(finishMsg[finishPage])
                    }

                }
            }
        });
        // Hides itself at once rather than waiting for the scroll listener to update it.
        binding.imgToTop.setOnClickListener {
            binding.imgToTop.visibility = View.INVISIBLE
            binding.recyclerMsg.smoothScrollToPosition(0)
        }
        binding.radioType.setOnCheckedChangeListener { _, i ->
            gender = when (i) {
                R.id.radio_man -> {
                    "男频"
                }
                else -> {
                    "女频"
                }
            }
            finishPage = 0
            getMsg()
        }
    }

    /**
     * Current filters, interpolated into the ranking URL by getMsg.
     */
    var strCate = ""
    var strRank = ""
    var gender = ""

    private lateinit var moreBookAdapter: MoreBookAdapter
    /**
     * Scrolls the book list to the top, then inside execute fetches the ranking for the current
     * gender, strCate and strRank. It parses the reply as FindEntity and splits its novel_item
     * list, or an empty list if missing, with averageAssign into finishMsg. The page at finishPage
     * then replaces the list through onRefresh on the UI thread. Callers reset finishPage to 0
     * first, so a new filter starts from the first page.
     */
    fun getMsg() {
        binding.recyclerMsg.smoothScrollToPosition(0)
        execute {

            val finishMsgData = okHttpClient.newCall {
                url("http://rank.example:1312/?gender=$gender&cate=$strCate&rank=$strRank")
            }.text()
            val findFinishMsg = GsonUtils.fromJson(finishMsgData, FindEntity::class.java)
            var s = System.currentTimeMillis()
            // averageAssign's result must be non-null, since !! throws otherwise.
            finishMsg = averageAssign(findFinishMsg.novel_item ?: arrayListOf(), 10)!!
            LogUtils.e("数据拆解执行时间", (System.currentTimeMillis() - s).toString() + "MS")
            // s is reset so the next log times the UI-thread refresh alone, from posting to
            // completion.
            s = System.currentTimeMillis()
            LogUtils.e("分页", finishMsg.size.toString())
            runOnUiThread {
                moreBookAdapter.onRefresh(finishMsg[finishPage])
                LogUtils.e("刷新列表执行时间", (System.currentTimeMillis() - s).toString() + "MS")
            }

        }
    }

    /**
     * Pages of the last fetched ranking, replaced as a whole by each getMsg.
     */
    private lateinit var finishMsg: java.util.ArrayList<java.util.ArrayList<RankIncrease>>
    /**
     * Index of the last page shown or appended from finishMsg. It is reset to 0 on every filter
     * change.
     */
    var finishPage = 0

    /**
     * Runs block through Coroutine.async, by default in this activity's scope and with
     * Dispatchers.IO as its context.
     */
    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T,
    ): Coroutine<T> {
        return Coroutine.async(scope, context) { block() }
    }

    /**
     * 根据滑动的距离,判断是否滑动了底部
     */
    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        // Counts as the bottom when visible extent plus scroll offset reaches the total range, for
        // example extent 800 plus offset 1200 against a range of 2000. A null view never counts.
        return if (recyclerView == null) {
            false
        } else recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }
}
