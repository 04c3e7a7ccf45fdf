package com.elviza.yegs.bean

/**
 * 收藏的歌曲
 */
class MySongFacoritesSave(id: Long, name: String, url: String) : FacoritesSave(id, name, url)
