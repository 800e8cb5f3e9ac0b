/*
 * Serializable payload for the find page, holding banners, category and rank strings, and ranked
 * item lists; every field is nullable, so readers must check each one.
 */
package io.legado.app.ui.main.find

import java.io.Serializable

data class FindEntity(
    val banner: List<Banners>?,
    val cate: String?,
    val rank: String?,
    val rank_finish: ArrayList<RankFinish>?,
    val rank_good: ArrayList<RankGood>?,
    val rank_hot: ArrayList<RankHot>?,
    val rank_increase: ArrayList<RankIncrease>?,
    val novel_item: ArrayList<RankIncrease>?,
    val rank_new: ArrayList<RankNew>?,
    val rank_update: ArrayList<RankUpdate>?
) : Serializable
