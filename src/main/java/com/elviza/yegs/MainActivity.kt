/*
 * Shows the saved songs and videos in two lists read from FacoritesDbHelper. A tapped song is
 * handed to MediaPlayerUtil and a tapped video to an outside viewer app, each inside a PlayNumUtil
 * check. The banner and native containers are filled through the ad managers, and the player is
 * stopped when the screen is destroyed.
 */
package com.elviza.yegs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.elviza.yegs.adapter.MyShouCangAdapter
import com.elviza.yegs.adapter.MyVideoShouCangAdapter
import com.elviza.yegs.bean.FacoritesDbHelper
import com.elviza.yegs.util.MediaPlayerUtil
import com.elviza.yegs.util.PlayNumUtil
import com.galtefen.basemoudle.adutil.manager.BannerManager
import com.galtefen.basemoudle.adutil.manager.NativeManager

/**
 * 主页：收藏的歌曲与视频，横幅与原生广告
 */
class MainActivity : FragmentActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val db = FacoritesDbHelper(this)

        val songAdapter = MyShouCangAdapter(this, db.songs())
        val songList = findViewById<ListView>(R.id.lv_song)!!
        songList.adapter = songAdapter
        songList.setOnItemClickListener { _, _, position, _ ->
            val url = songAdapter.items[position].url
            PlayNumUtil.playAudioCheck(this) { MediaPlayerUtil.getMediaPlayer().player(url) {} }
        }

        val videoAdapter = MyVideoShouCangAdapter(this, db.videos())
        val videoList = findViewById<ListView>(R.id.lv_video)!!
        videoList.adapter = videoAdapter
        videoList.setOnItemClickListener { _, _, position, _ ->
            val url = videoAdapter.items[position].url
            PlayNumUtil.playVideoCheck(this) {
                startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"))
            }
        }

        BannerManager.showAD(this, findViewById(R.id.banner_container))
        NativeManager.showAD(this, findViewById(R.id.native_container))
    }

    override fun onDestroy()
    {
        MediaPlayerUtil.getMediaPlayer().stopPlay()
        super.onDestroy()
    }
}
