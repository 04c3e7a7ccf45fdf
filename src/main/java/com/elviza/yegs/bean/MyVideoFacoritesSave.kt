package com.elviza.yegs.bean

/**
 * 收藏的视频
 */
class MyVideoFacoritesSave(id: Long, name: String, url: String) : FacoritesSave(id, name, url)
