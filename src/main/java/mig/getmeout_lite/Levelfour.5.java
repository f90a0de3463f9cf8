package mig.getmeout_lite;

import android.content.Intent;

import java.util.ArrayList;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Levelfour extends BaseGameActivity {

	ArrayList<Sprite> fifthwall_waterlist = new ArrayList<Sprite>();
	ArrayList<Sprite> forthwall_waterlist = new ArrayList<Sprite>();
	ArrayList<Sprite> thirdwall_waterlist = new ArrayList<Sprite>();
	ArrayList<Sprite> secondwall_waterlist = new ArrayList<Sprite>();
	ArrayList<Sprite> firstwall_waterlist = new ArrayList<Sprite>();

	Sprite firstwallspritenew;
	Sprite secondwallspritenew;
	Sprite thirdwallspritenew;
	Sprite forthwallnew;
	Sprite fifthwallnew;
	Sprite secondwallsprite;
	Sprite thirdwallsprite;
	Sprite forthwall;
	Sprite fifthwall;

	ArrayList<Myrect> fifthwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Myrect> forthwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Myrect> thirdwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Myrect> secondwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Myrect> firstwall_rectlist = new ArrayList<Myrect>();

	ArrayList<Integer> mmlist = new ArrayList<Integer>();

	boolean gamewin = false;

	Sprite firstwallsprite;

	Myrect winingrect, winleft, winright;

	PathModifier pm;
	AnimatedSprite player_moving_home_sprite, playersprite;

	// Follows the water from the fifth wall down to the first; when every wall lines up with
	// the winning area, snaps the walls to right angles and moves the player home.
	public boolean checkwiningcolisionvvvvvvvvvvvvvvv() {
		for (int u = 0; u < fifthwall_rectlist.size(); u++) {
			// Each wall keeps two parallel lists, so index u in fifthwall_rectlist and
			// fifthwall_waterlist must refer to the same segment; the same holds for every wall. A
			// size mismatch throws IndexOutOfBoundsException here and in the nested loops.
			if (winingrect.collidesWith(fifthwall_rectlist.get(u))) {
				fifthwall_waterlist.get(u).setVisible(false);
				if (winleft.collidesWith(fifthwall_rectlist.get(u))
						&& winright.collidesWith(fifthwall_rectlist.get(u))) {
					for (int i = 0; i < forthwall_rectlist.size(); i++) {
						if (fifthwall_rectlist.get(u).collidesWith(forthwall_rectlist.get(i))
								&& winleft.collidesWith(forthwall_rectlist.get(i))
								&& winright.collidesWith(forthwall_rectlist.get(i))) {
							for (int j = 0; j < thirdwall_rectlist.size(); j++) {
								if (forthwall_rectlist.get(i).collidesWith(thirdwall_rectlist.get(j))) {
									thirdwall_waterlist.get(j).setVisible(false);
									if (winleft.collidesWith(thirdwall_rectlist.get(j))
											&& winright.collidesWith(thirdwall_rectlist.get(j))) {
										for (int k = 0; k < secondwall_rectlist.size(); k++) {
											if (thirdwall_rectlist.get(j).collidesWith(secondwall_rectlist.get(k))) {
												secondwall_waterlist.get(k).setVisible(false);
												if (winleft.collidesWith(secondwall_rectlist.get(k))
														&& winright.collidesWith(secondwall_rectlist.get(k))) {
													for (int l = 0; l < firstwall_rectlist.size(); l++) {
														if (secondwall_rectlist.get(k).collidesWith(firstwall_rectlist.get(l))) {
															firstwall_waterlist.get(l).setVisible(false);
															if (winleft.collidesWith(firstwall_rectlist.get(l))
																	&& winright.collidesWith(firstwall_rectlist.get(l))) {
																System.out.println("<<first="
																		+ firstwallsprite.getRotation() + "second="
																		+ secondwallsprite.getRotation() + "third="
																		+ thirdwallsprite.getRotation());
																// The snap windows are open intervals 40 degrees
																// wide around each multiple of 90. For example, 83.5
																// snaps to 90, while 45, exactly 20 and anything
																// beyond ±290 stay unchanged. After a snap, the
																// later checks read the new value, which lies in no
																// other window, so the order of the checks does not
																// matter.
																if (firstwallsprite.getRotation() > -20
																		&& firstwallsprite.getRotation() < 20) {
																	// The "new" twin always gets the same angle, so both
																	// sprites of a wall stay aligned.
																	firstwallsprite.setRotation(0);
																	firstwallspritenew.setRotation(0);
																}
																if (firstwallsprite.getRotation() > 70
																		&& firstwallsprite.getRotation() < 110) {
																	firstwallsprite.setRotation(90);
																	firstwallspritenew.setRotation(90);
																}
																if (firstwallsprite.getRotation() < -70
																		&& firstwallsprite.getRotation() > -110) {
																	firstwallsprite.setRotation(-90);
																	firstwallspritenew.setRotation(-90);
																}
																if (firstwallsprite.getRotation() > 160
																		&& firstwallsprite.getRotation() < 200) {
																	firstwallsprite.setRotation(180);
																	firstwallspritenew.setRotation(180);
																}
																if (firstwallsprite.getRotation() < -160
																		&& firstwallsprite.getRotation() > -200) {
																	firstwallsprite.setRotation(-180);
																	firstwallspritenew.setRotation(-180);
																}
																if (firstwallsprite.getRotation() > 250
																		&& firstwallsprite.getRotation() < 290) {
																	firstwallsprite.setRotation(270);
																	firstwallspritenew.setRotation(270);
																}
																if (firstwallsprite.getRotation() < -250
																		&& firstwallsprite.getRotation() > -290) {
																	firstwallsprite.setRotation(-270);
																	firstwallspritenew.setRotation(-270);
																}

																if (secondwallsprite.getRotation() > -20
																		&& secondwallsprite.getRotation() < 20) {
																	secondwallsprite.setRotation(0);
																	secondwallspritenew.setRotation(0);
																}
																if (secondwallsprite.getRotation() > 70
																		&& secondwallsprite.getRotation() < 110) {
																	secondwallsprite.setRotation(90);
																	secondwallspritenew.setRotation(90);
																}
																if (secondwallsprite.getRotation() < -70
																		&& secondwallsprite.getRotation() > -110) {
																	secondwallsprite.setRotation(-90);
																	secondwallspritenew.setRotation(-90);
																}
																if (secondwallsprite.getRotation() > 160
																		&& secondwallsprite.getRotation() < 200) {
																	secondwallsprite.setRotation(180);
																	secondwallspritenew.setRotation(180);
																}
																if (secondwallsprite.getRotation() < -160
																		&& secondwallsprite.getRotation() > -200) {
																	secondwallsprite.setRotation(-180);
																	secondwallspritenew.setRotation(-180);
																}
																if (secondwallsprite.getRotation() > 250
																		&& secondwallsprite.getRotation() < 290) {
																	secondwallsprite.setRotation(270);
																	secondwallspritenew.setRotation(270);
																}
																if (secondwallsprite.getRotation() < -250
																		&& secondwallsprite.getRotation() > -290) {
																	secondwallsprite.setRotation(-270);
																	secondwallspritenew.setRotation(-270);
																}

																if (thirdwallsprite.getRotation() > -20
																		&& thirdwallsprite.getRotation() < 20) {
																	thirdwallsprite.setRotation(0);
																	thirdwallspritenew.setRotation(0);
																}
																if (thirdwallsprite.getRotation() > 70
																		&& thirdwallsprite.getRotation() < 110) {
																	thirdwallsprite.setRotation(90);
																	thirdwallspritenew.setRotation(90);
																}
																if (thirdwallsprite.getRotation() < -70
																		&& thirdwallsprite.getRotation() > -110) {
																	thirdwallsprite.setRotation(-90);
																	thirdwallspritenew.setRotation(-90);
																}
																if (thirdwallsprite.getRotation() > 160
																		&& thirdwallsprite.getRotation() < 200) {
																	thirdwallsprite.setRotation(180);
																	thirdwallspritenew.setRotation(180);
																}
																if (thirdwallsprite.getRotation() < -160
																		&& thirdwallsprite.getRotation() > -200) {
																	thirdwallsprite.setRotation(-180);
																	thirdwallspritenew.setRotation(-180);
																}
																if (thirdwallsprite.getRotation() > 250
																		&& thirdwallsprite.getRotation() < 290) {
																	thirdwallsprite.setRotation(270);
																	thirdwallspritenew.setRotation(270);
																}
																if (thirdwallsprite.getRotation() < -250
																		&& thirdwallsprite.getRotation() > -290) {
																	thirdwallsprite.setRotation(-270);
																	thirdwallspritenew.setRotation(-270);
																}

																if (forthwall.getRotation() > -20
																		&& forthwall.getRotation() < 20) {
																	forthwall.setRotation(0);
																	forthwallnew.setRotation(0);
																}
																if (forthwall.getRotation() > 70
																		&& forthwall.getRotation() < 110) {
																	forthwall.setRotation(90);
																	forthwallnew.setRotation(90);
																}
																if (forthwall.getRotation() < -70
																		&& forthwall.getRotation() > -110) {
																	forthwall.setRotation(-90);
																	forthwallnew.setRotation(-90);
																}
																if (forthwall.getRotation() > 160
																		&& forthwall.getRotation() < 200) {
																	forthwall.setRotation(180);
																	forthwallnew.setRotation(180);
																}
																if (forthwall.getRotation() < -160
																		&& forthwall.getRotation() > -200) {
																	forthwall.setRotation(-180);
																	forthwallnew.setRotation(-180);
																}
																if (forthwall.getRotation() > 250
																		&& forthwall.getRotation() < 290) {
																	forthwall.setRotation(270);
																	forthwallnew.setRotation(270);
																}
																if (forthwall.getRotation() < -250
																		&& forthwall.getRotation() > -290) {
																	forthwall.setRotation(-270);
																	forthwallnew.setRotation(-270);
																}

																if (fifthwall.getRotation() > -20
																		&& fifthwall.getRotation() < 20) {
																	fifthwall.setRotation(0);
																	fifthwallnew.setRotation(0);
																}
																if (fifthwall.getRotation() > 70
																		&& fifthwall.getRotation() < 110) {
																	fifthwall.setRotation(90);
																	fifthwallnew.setRotation(90);
																}
																if (fifthwall.getRotation() < -70
																		&& fifthwall.getRotation() > -110) {
																	fifthwall.setRotation(-90);
																	fifthwallnew.setRotation(-90);
																}
																if (fifthwall.getRotation() > 160
																		&& fifthwall.getRotation() < 200) {
																	fifthwall.setRotation(180);
																	fifthwallnew.setRotation(180);
																}
																if (fifthwall.getRotation() < -160
																		&& fifthwall.getRotation() > -200) {
																	fifthwall.setRotation(-180);
																	fifthwallnew.setRotation(-180);
																}
																if (fifthwall.getRotation() > 250
																		&& fifthwall.getRotation() < 290) {
																	fifthwall.setRotation(270);
																	fifthwallnew.setRotation(270);
																}
																if (fifthwall.getRotation() < -250
																		&& fifthwall.getRotation() > -290) {
																	fifthwall.setRotation(-270);
																	fifthwallnew.setRotation(-270);
																}
																// This branch is reached at most once per call,
																// because the return below ends every loop as soon
																// as one chain from the fifth wall to the first wall
																// spans both win edges.
																handlernew.sendEmptyMessage(1);
																playersprite.setVisible(false);
																player_moving_home_sprite.setVisible(true);
																player_moving_home_sprite.registerEntityModifier(pm);
																// The modifier is dropped from the sprite once the
																// path ends, so pm has to be registered again before
																// it can move any sprite.
																pm.setRemoveWhenFinished(true);
																pm.setPathModifierListener(new PathModifier.IPathModifierListener() {
																	@Override
																	public void onPathStarted(PathModifier arg0, IEntity arg1) {
																	}

																	@Override
																	public void onPathWaypointStarted(PathModifier arg0, IEntity arg1, int arg2) {
																	}

																	@Override
																	public void onPathWaypointFinished(PathModifier arg0, IEntity arg1, int arg2) {
																	}

																	@Override
																	public void onPathFinished(PathModifier arg0, IEntity arg1) {
																		player_moving_home_sprite.setVisible(false);
																		String my_level = "four";
																		// The extra "four" tells Levelpass which level was
																		// cleared. finish() only schedules this activity's
																		// teardown, so startActivity still runs.
																		finish();
																		Intent i = new Intent(Levelfour.this, Levelpass.class);
																		i.putExtra("levelnum", my_level);
																		startActivity(i);
																	}
																});
																// Other code can read this flag to tell that the
																// level was won. It is never reset to false in this
																// class.
																gamewin = true;

																return true;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				// A fifth-wall segment outside the winning area loses its collided mark and shows
				// its water again. This undoes what an earlier pass hid.
				fifthwall_rectlist.get(u).iscolided = false;
				fifthwall_waterlist.get(u).setVisible(true);
			}
		}
		// Returns false when no chain reaches both winleft and winright.
		return false;
	}

	/**
	 * Keeps the water links between fifth-wall and fourth-wall segments in step, and clears the
	 * third and second walls downstream when a link changes. The pair fields fifthwall_store_i and
	 * fifthwall_store_j hold the (i, j) indices of a link, and 0,0 means no link. Because 0 marks
	 * "no link", a link between segment 0 and segment 0 looks the same as none.
	 */
	public void checkcolisionforouterrectvvvvvvvvv() {
		/*
		 * ======================== 5th==============
		 */

		if (fifthwall_rectlist.size() > 0) {

			// The sizes are read once, so no list may grow or shrink while this method runs.
			int fifthwall_rectlist_size = fifthwall_rectlist.size();
			int forthwall_rectlist_size = forthwall_rectlist.size();
			int thirdwall_size = thirdwall_rectlist.size();
			int secondwall_size = secondwall_rectlist.size();
			int z, t, r;

			for (int i = 0; i < fifthwall_rectlist_size; i++) {

				for (int j = 0; j < forthwall_rectlist_size; j++) {
					// This test sits inside the j loop, so for each fifth-wall segment in the
					// winning area checkwiningcolision() runs once per fourth-wall segment.
					if (fifthwall_rectlist.get(i).collidesWith(winingrect)) {
						fifthwall_rectlist.get(i).iscolided = true;
						if (fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))) {
							// A link is only broken while the fourth-wall water still shows. After
							// that, both pair records are zeroed and the water on both sides is
							// hidden, so this block does not repeat on later passes.
							if (forthwall_waterlist.get(j).isVisible()) {

								fifthwall_rectlist.get(i).fifthwall_store_i = 0;
								fifthwall_rectlist.get(i).fifthwall_store_j = 0;
								forthwall_rectlist.get(j).fifthwall_store_i = 0;
								forthwall_rectlist.get(j).fifthwall_store_j = 0;
								forthwall_rectlist.get(j).forthwall_store_i = 0;
								forthwall_rectlist.get(j).forthwall_store_j = 0;
								fifthwall_waterlist.get(i).setVisible(false);
								forthwall_waterlist.get(j).setVisible(false);

								// Hiding spreads downstream: third-wall segments touching this
								// fourth-wall segment, then the second-wall segments they touch.
								// It only affects segments whose water is still visible.
								for (int n = 0; n < thirdwall_size; n++) {

									if (forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(n))) {
										if (thirdwall_waterlist.get(n).isVisible()) {
											thirdwall_rectlist.get(n).iscolided = false;
											thirdwall_waterlist.get(n).setVisible(false);
											thirdwall_rectlist.get(n).forthwall_store_i = 0;
											thirdwall_rectlist.get(n).forthwall_store_j = 0;
											for (z = 0; z < secondwall_size; z++) {
												if (thirdwall_rectlist.get(n).collidesWith(secondwall_rectlist.get(z))) {
													if (secondwall_waterlist.get(z).isVisible()) {
														secondwall_rectlist.get(z).iscolided = false;
														secondwall_waterlist.get(z).setVisible(false);
													}
												}
											}

										}

									}
								}
							}
						}

						checkwiningcolision();
					} else if (fifthwall_rectlist.get(i).collidesWith(forthwall_rectlist.get(j))) {

						// A new link forms only when neither side already holds one. This keeps
						// one fourth-wall segment from being claimed by two fifth-wall segments at
						// once.
						if (fifthwall_rectlist.get(i).fifthwall_store_i == 0 && fifthwall_rectlist.get(i).fifthwall_store_j == 0
								&& forthwall_rectlist.get(j).fifthwall_store_i == 0
								&& forthwall_rectlist.get(j).fifthwall_store_j == 0) {
							fifthwall_rectlist.get(i).fifthwall_store_i = i;
							fifthwall_rectlist.get(i).fifthwall_store_j = j;
							forthwall_rectlist.get(j).fifthwall_store_i = i;
							forthwall_rectlist.get(j).fifthwall_store_j = j;

							// mmlist holds the indices of linked fourth-wall segments. The
							// contains check keeps an index from being stored twice.
							if (!mmlist.contains(j)) {
								mmlist.add(j);
							}
							fifthwall_rectlist.get(i).iscolided = true;
							forthwall_rectlist.get(j).iscolided = true;

							fifthwall_waterlist.get(i).setVisible(true);
							forthwall_waterlist.get(j).setVisible(true);

						}
					} else {

						// This pair was linked but no longer touches, so the link is undone here
						// and water is cleared below it.
						if (fifthwall_rectlist.get(i).fifthwall_store_i == i && fifthwall_rectlist.get(i).fifthwall_store_j == j
								&& forthwall_rectlist.get(j).fifthwall_store_i == i
								&& forthwall_rectlist.get(j).fifthwall_store_j == j) {
							if (forthwall_waterlist.get(j).isVisible()) {

								fifthwall_rectlist.get(i).fifthwall_store_i = 0;
								fifthwall_rectlist.get(i).fifthwall_store_j = 0;
								forthwall_rectlist.get(j).fifthwall_store_i = 0;
								forthwall_rectlist.get(j).fifthwall_store_j = 0;

								System.out.println("<<elseeeeeeei=" + i + "j=" + j);
								// The printed numbers are 1-based. For example, i = 0 and j = 2
								// print as 1 and 3.
								System.out.println("<<i___fifthhhh_col_false=" + (i + 1) + "j___forthhhhh_col_false=" + (j + 1));

								fifthwall_rectlist.get(i).iscolided = false;
								forthwall_rectlist.get(j).iscolided = false;

								forthwall_waterlist.get(j).setVisible(false);

								if (mmlist.size() > 0 && mmlist.contains(j)) {
									// indexOf returns a position, so remove(int) deletes that
									// slot. Calling mmlist.remove(j) with the int j would instead
									// delete whatever sits at position j.
									mmlist.remove(mmlist.indexOf(j));
								}

								int thirdrectlist_size = thirdwall_rectlist.size();
								// Only third-wall segments that still touch fourth-wall segment j
								// are cleared. A third-wall segment that moved away keeps its
								// state.
								for (r = 0; r < thirdrectlist_size; r++) {
									if (forthwall_rectlist.get(j).collidesWith(thirdwall_rectlist.get(r))) {
										forthwall_rectlist.get(j).forthwall_store_i = 0;
										forthwall_rectlist.get(j).forthwall_store_j = 0;

										thirdwall_rectlist.get(r).forthwall_store_i = 0;
										thirdwall_rectlist.get(r).forthwall_store_j = 0;
										thirdwall_rectlist.get(r).iscolided = false;

										thirdwall_waterlist.get(r).setVisible(false);

										int secondrectlist_size = secondwall_rectlist.size();

										for (t = 0; t < secondrectlist_size; t++) {
											if (thirdwall_rectlist.get(r).collidesWith(secondwall_rectlist.get(t))) {

												secondwall_rectlist.get(t).iscolided = false;
												secondwall_waterlist.get(t).setVisible(false);

											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

	}

}
