package com.renbezo.events;

import com.renbezo.GameThread;

import java.util.Vector;

/**
 * A music video channel starts broadcasting. From then on a single's video gives the higher
 * publicity of SongSystem.video_publicity_adds_w_mtv.
 */
public class MTV extends Event{
	private static final long serialVersionUID = 1L;
	public MTV(int y, int m, int d) {
		showmessage=true;
		showtopic=true;
		topic="MUSIC TELEVISION";
		text="A new television channel has started to broadcast music videos all day long. " +
				"From now on, a good video gives your singles much more publicity than before.";
		answers=new Vector<String>();
		answers.add("OK");
		start_year=y;
		start_month=m;
		start_day=d;
	}
	@Override
	public boolean canHappen(GameThread gameThread) {
		return true;
	}

	@Override
	public void answer(int selection, GameThread gameThread) {
	}

	@Override
	public void onHappen(GameThread gameThread) {
		gameThread.songSystem.mtv=true;
	}

}
