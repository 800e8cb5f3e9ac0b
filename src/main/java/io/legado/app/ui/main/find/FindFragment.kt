/*
 * Builds a discovery screen that downloads a home feed over HTTP, caches it, and shows it as a
 * swipe-to-refresh list of finished-book rankings. The list's header holds tag buttons, an image
 * banner, a hot list and a grid of new books. onStart calls initMsg, which sets up the
 * finished-list adapter and then, in a post on recyclerOver, inflates the header, wires its two
 * nested adapters and calls getMsg. getMsg parses the feed in a background task and saves it to
 * the MMkvUtils cache. It then fills each section on the UI thread and calls setLisenter to attach
 * the click, refresh and scroll handlers. The finished rankings are split into pages by
 * averageAssign, and one more page is appended each time the list reaches the bottom.
 */
package io.legado.app.ui.main.find

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.welvilin.android.commonmodule.base.adapter.OnItemClickListener
import com.welvilin.android.home.adapter.ImageAdapter
import com.youth.banner.indicator.RectangleIndicator
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.BookSource
import io.legado.app.databinding.FootNoMsgViewBinding
import io.legado.app.databinding.FragmentFindBinding
import io.legado.app.databinding.LayoutFindTitleBinding
import io.legado.app.help.http.newCall
import io.legado.app.help.http.okHttpClient
import io.legado.app.help.http.text
import io.legado.app.lib.theme.primaryColor
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.main.explore.ExploreAdapter
import io.legado.app.ui.main.explore.ExploreViewModel
import io.legado.app.ui.main.morefind.MoreFindActivity
import io.legado.app.utils.LogUtils
import io.legado.app.utils.MMkvUtils
import io.legado.app.utils.averageAssign
import io.legado.app.utils.runOnUI
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * The ExploreAdapter.CallBack overrides at the end of the class have empty bodies, so the page's
 * behaviour comes from the methods that initMsg and getMsg drive.
 */
class FindFragment : VMBaseFragment<ExploreViewModel>(R.layout.fragment_find), ExploreAdapter.CallBack{
    override val viewModel by viewModels<ExploreViewModel>()
    lateinit var finishAdapter:FinishAdapter
    lateinit var bindTitle: LayoutFindTitleBinding
    lateinit var hotLayout:LinearLayoutManager
    lateinit var newLayout:GridLayoutManager
    private lateinit var finishLayout:LinearLayoutManager
    /**
     * Assigned only when a feed text is parsed in getMsg; the handlers that read it are attached
     * after that assignment, in setLisenter.
     */
    lateinit var findMsg: FindEntity
    /**
     * Output of averageAssign over rank_finish with argument 10; finishPage indexes into it.
     */
    lateinit var finishMsg:ArrayList<ArrayList<RankFinish>>
    lateinit var newAdapter:NewAdapter
    lateinit var hotAdapter:HotAdapter
    /**
     * Index in finishMsg of the last page added to the list; onStart and pull-to-refresh reset it
     * to 0, so the list starts again from the first page.
     */
    var finishPage=0
    private var footView: View? = null
    private val binding by viewBinding(FragmentFindBinding::bind)

    /**
     * Only logs; all setup runs from onStart, so it repeats each time the fragment becomes
     * visible.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {


        LogUtils.e("发现界面","重新加载了？？？？")

    }
    /**
     * initMsg runs before super.onStart on every start, so returning to this screen builds new
     * adapters and fetches the feed again instead of keeping the old list.
     */
    override fun onStart() {
        finishPage=0
        initMsg()
        super.onStart()

    }

    override fun onResume() {
        super.onResume()

    }
    private lateinit var bindFoot: FootNoMsgViewBinding
    private fun getFootView(viewGroup: ViewGroup): FootNoMsgViewBinding {
        return bindFoot
    }

    private fun initMsg(){
        finishAdapter=FinishAdapter(requireContext(), arrayListOf())
        finishLayout=LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerOver.layoutManager=finishLayout
        binding.recyclerOver.adapter=finishAdapter

        //顺便初始化下颜色
        binding.relaTitle.setBackgroundColor(context?.primaryColor!!)

        // The header is built inside a post on recyclerOver, and getMsg is called from the same
        // post, so the header bindings and nested adapters are normally set before an answer
        // arrives; the isInitialized checks in getMsg cover the case where they are not.
        binding.recyclerOver.post {
            //初始化recyclerview的头
            Log.e("finishAdapter", finishAdapter.headerCount.toString())
            finishAdapter.addHeaderView {
                Log.e("finishAdapter-------", "能否添加")
                LayoutFindTitleBinding.inflate(layoutInflater, it, false).apply {
                    Log.e("finishAdapter-------", "能否添加2")

                    bindTitle = this
                    //配置推荐的adapter
                    hotAdapter= HotAdapter(requireContext(), arrayListOf())
                    // Vertical scrolling is turned off on the nested list, so vertical drags are
                    // handled by the outer recyclerOver.
                    hotLayout=object:LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false){
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    bindTitle.recyclerTj.layoutManager=hotLayout
                    bindTitle.recyclerTj.adapter=hotAdapter
                    //配置最新的Adapter
                    newAdapter= NewAdapter(requireContext(), arrayListOf())
                    // Three columns, so the six entries that getMsg shows fill two rows.
                    newLayout= object:GridLayoutManager(requireContext(),3){
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    bindTitle.recyclerNew.layoutManager=newLayout
                    bindTitle.recyclerNew.adapter=newAdapter
                }
            }


            getMsg()
        }
    }


    /**
     * True when the visible extent plus the scrolled offset reaches the total range, e.g. 800 +
     * 1200 >= 2000; a null view gives false.
     */
    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        return if (recyclerView == null) false else recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }

    private fun getMsg() {
        // Set once a text was obtained; it is read only by the log in onFinally.
        var isReuqst=false
        execute {
            // A failed request falls back to the cached feed, which is then shown as an answer is.
            val text = runCatching { okHttpClient.newCall { url("http://api.example:1312/home") }.text() }
                .getOrElse { MMkvUtils.loadFindMsg()?.let { cached -> GsonUtils.toJson(cached) } ?: throw it }
            isReuqst=true
            // The spinner is turned off from the UI thread as soon as a text is obtained, before
            // parsing.
            if (binding.refreshFind.isRefreshing) {
                runOnUI { binding.refreshFind.isRefreshing=false }
            }
            // A text taken from the cache fallback is parsed the same way and then written back to
            // the cache.
            findMsg = GsonUtils.fromJson(text, FindEntity::class.java)
            //缓存存储
            MMkvUtils.saveFindMsg(GsonUtils.toJson(findMsg))
            val cate = findMsg.cate
            val banner = findMsg.banner

            // Views are touched only inside this post, so the background task never changes them
            // directly.
            binding.refreshFind.post {
                //设置点击事件
                setLisenter()
                showTag(
                    cate ?: "全部,玄幻,武侠,仙侠,奇幻,科幻,都市,历史,军事,游戏,体育,灵异悬疑,轻小说,同人"
                )
                setBannerMsg(banner ?: listOf())

                //控制Hot
                if (::hotAdapter.isInitialized &&(findMsg.rank_hot?: listOf()).size > 2) {
                    hotAdapter.onRefresh(
                        findMsg.rank_hot?.take(
                            3) as ArrayList<RankHot>
                    )
                }
                //控制New
                if (::newAdapter.isInitialized && (findMsg.rank_new?: listOf()).size > 5) {
                    newAdapter.onRefresh(
                        (findMsg.rank_new?: listOf()).take(
                            6) as ArrayList<RankNew>
                    )
                }



                //控制finish

                finishMsg= averageAssign(findMsg.rank_finish?: arrayListOf(),10)!!
                LogUtils.e("分页", finishMsg.size.toString())
                // finishPage was reset to 0 by onStart or refresh, so this shows the first page
                // and replaces any rows already listed.
                if (::finishAdapter.isInitialized) {
                    finishAdapter.setItems(finishMsg[finishPage])
                }
            }
            runOnUI {

            }
        }.onError {
            LogUtils.e("11111", "onError")
        }.onErrorReturn {
            LogUtils.e("11111", "onErrorReturn")
            //从缓存中拿取
            var findmsg = MMkvUtils.loadFindMsg()
            if(findmsg==null){
                ToastUtils.showShort("数据请求失败,请稍后再试")
            }else{
                findMsg=findmsg
            }

        }.onFinally {
            LogUtils.e("11111", "onFinally"+isReuqst)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showTag(tags: String) {
        var split = tags.split(",")
        var tagList= arrayListOf<String>()
        tagList.add(split[0])
        tagList.add(split[1])
        tagList.add(split[2])
        tagList.add(split[3])
        if(!::bindTitle.isInitialized)return
        // Old tags are removed so that a refresh replaces the row rather than adding to it.
        if(bindTitle.linTag.childCount>0){
            bindTitle.linTag.removeAllViews()
        }
        tagList.forEach {
            var textView = TextView(getContext())
            var layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
            )
            textView.text = it
            textView.textSize = 18f
            textView.gravity = Gravity.CENTER
            textView.setTextColor(getContext()!!.getColor(R.color.black))
            // A tap opens MoreFindActivity with the tag's text under "tag", but only once a feed
            // has been cached.
            textView.setOnClickListener { it ->
                findMsg ?: return@setOnClickListener
                MMkvUtils.loadFindMsg() ?: return@setOnClickListener
                val intent = Intent(requireContext(), MoreFindActivity::class.java)
                intent.putExtra("tag", textView.text.toString())
                startActivity(intent)
                LogUtils.e("当前点击", textView.text.toString())
            }
            bindTitle.linTag.addView(textView, layoutParams)
        }

    }


    @SuppressLint("NewApi")
    fun setBannerMsg(bannerList: List<Banners>) {
        if (!::bindTitle.isInitialized)return
        bindTitle.mBanner.addBannerLifecycleObserver(this) //添加生命周期观察者
            .setAdapter(ImageAdapter(getContext(), bannerList))
            .setIndicator(
                RectangleIndicator(
                    getContext()
                )
            )
            .setIndicatorNormalColor(Color.parseColor("#ffffff"))
            .setIndicatorSelectedColor(Color.parseColor("#000fff"))
            .setIndicatorNormalWidth(15)
            .setIndicatorHeight(10)
            .setIndicatorSelectedWidth(15)
            .setIndicatorRadius(10)
            .setLoopTime(5000)
            .setScrollTime(800)
            //圆角
            .setBannerRound(18f)
            .setIndicatorSpace(20)
            .isAutoLoop(true)
            .setOnBannerListener { o, i ->
                var title = bannerList[i].title
                var intent=Intent(requireContext(),SearchActivity::class.java)
                intent.putExtra("key", title)
                startActivity(intent)

            }.start()


        // The outline clips the banner view to a rounded rectangle with the same 18 radius used in
        // setBannerRound.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            if(::bindTitle.isInitialized){
                bindTitle.mBanner.outlineProvider=object: ViewOutlineProvider(){
                    override fun getOutline(view: View?, outline: Outline?) {
                        outline?.setRoundRect(0,0,view!!.width,view!!.height,18f)
                    }
                }
                bindTitle.mBanner.clipToOutline=true
            }
        }
    }

    /**
     * Shuffles a copy and returns up to randomSize elements in a new list, e.g. three entries
     * asked for from a list of two gives both of them, in random order.
     */
    private fun<T> getRandomMsg(msg: ArrayList<T>,randomSize:Int):ArrayList<T>{
        var result= arrayListOf<T>()
        msg
            .shuffled()
            .take(randomSize).forEach {
                result.add(it)
            }
        return result
    }

    /**
     * Called after each answer; setting a click listener again replaces the earlier one, so
     * calling this repeatedly attaches each click handler only once.
     */
    fun setLisenter(){
        binding.tvSearch.setOnClickListener {
            val intent=Intent(requireContext(),SearchActivity::class.java)
            startActivity(intent)
        }

        /**搞个刷新*/
        binding.refreshFind.setOnRefreshListener {
            finishPage=0
            getMsg()
        }
        //更多标签

        if(::bindTitle.isInitialized){
            bindTitle.tvMoreTag.setOnClickListener {
                val intent=Intent(requireContext(),MoreFindActivity::class.java)
                startActivity(intent)
            }
            //配置Hot和New的两个事件
            bindTitle.tvTjRefresh.setOnClickListener {
                hotAdapter.onRefresh(getRandomMsg(findMsg.rank_hot?: arrayListOf(),3))
            }
            bindTitle.tvNewRefresh.setOnClickListener {
                newAdapter.onRefresh(getRandomMsg(findMsg.rank_new?: arrayListOf(),6) )
            }
        }

        // Hides itself and scrolls back to the header.
        binding.imgToTop.setOnClickListener {
            it.visibility=View.INVISIBLE
            binding.recyclerOver.smoothScrollToPosition(0)
        }
        //推荐点击
        if(::hotAdapter.isInitialized){
            hotAdapter.setOnClickItemListener(object:OnItemClickListener{
                override fun onItemClickListener(view: View, position: Int) {
                    var title = hotAdapter.data[position].title
                    val intent=Intent(requireContext(),SearchActivity::class.java)
                    intent.putExtra("key", title)
                    startActivity(intent)
                }
            })
        }
        //最新点击
        if(::newAdapter.isInitialized){
            newAdapter.setOnClickItemListener(object:OnItemClickListener{
                override fun onItemClickListener(view: View, position: Int) {
                    var title = newAdapter.data[position].title
                    val intent=Intent(requireContext(),SearchActivity::class.java)
                    intent.putExtra("key", title)
                    startActivity(intent)
                }
            })
        }
        //完本点击
        if(::finishAdapter.isInitialized){
            finishAdapter.setOnItemClickListener { _, item ->
                val intent=Intent(requireContext(),SearchActivity::class.java)
                intent.putExtra("key",item.title)
                startActivity(intent)
            }
        }
        //为recyclerview配置滑动监听
        // Each answer sets the listeners again, so the one from the last answer replaces the old.
        binding.recyclerOver.clearOnScrollListeners()
        binding.recyclerOver.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // recyclerOver uses finishLayout, a LinearLayoutManager set in initMsg, so this
                // cast holds.
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // The to-top button shows once the first fully visible position is past 5, and
                // hides again near the top.
                if(firstVisibleItemPosition>5){
                    binding.imgToTop.visibility= View.VISIBLE
                }else{
                    binding.imgToTop.visibility=View.INVISIBLE
                }
                LogUtils.e("当前显示的position",firstVisibleItemPosition.toString()+"数据大小="+finishAdapter.itemCount)
                // Positions include the header, so with 30 finished entries the toast fires when
                // position 27 is the first fully visible item.
                if(firstVisibleItemPosition==(findMsg.rank_finish?: listOf()).size-3){
                    ToastUtils.showShort("到底部啦~")
                }


                // At the bottom the next page is appended if one is left, e.g. with three pages
                // finishPage goes 0→1→2 and then stops growing.
                if(isSlideToBottom(recyclerView))
                    if(finishPage<(finishMsg.size-1)){
                        finishPage++
                        LogUtils.e("滑动到底部了吗",finishMsg.size.toString())
                        finishAdapter.addItems(finishMsg[finishPage])
                    }



            }

        })


    }


    /**
     * This and the overrides below have empty bodies, so these callbacks do nothing on this
     * screen.
     */
    override fun observeLiveBus() {
    }

    fun compressExplore() {
    }

    override fun openExplore(sourceUrl: String, title: String, exploreUrl: String) {


    }

    override fun editSource(sourceUrl: String) {

    }

    override fun toTop(source: BookSource) {

    }

    override fun scrollTo(pos: Int) {
    }
}
