package com.elviza.yegs.bean

/**
 * 收藏的一项：歌曲或视频
 */
open class FacoritesSave(val id: Long, val name: String, val url: String)
