package mig.getmeout_lite;
import android.content.Intent;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * A level made of five rotating walls. Water is passed inward wall by wall through overlapping
 * rects; it is lost when water reaches the first wall and won when every wall lines up across the
 * win rects.
 */
public class Levelfour extends BaseGameActivity {
	Sound wallrotsound;
	Scene scene;

	AnimatedSprite playersprite, playercryingsprite,
			player_moving_home_sprite;

	Sprite firstwallsprite, secondwallsprite,
			thirdwallsprite, forthwall, fifthwall,
			firstwallspritenew, secondwallspritenew,
			thirdwallspritenew, forthwallnew, fifthwallnew;

	PathModifier.Path p;
	PathModifier pm;
	Myrect winingrect, winleft, winright;
	/**
	 * Every *_rectlist is index-aligned with the *_waterlist of the same wall: rect n owns water
	 * sprite n.
	 */
	ArrayList<Myrect> fifthwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> fifthwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> forthwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> forthwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> thirdwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> thirdwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> secondwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> secondwall_waterlist = new ArrayList<Sprite>();

	ArrayList<Myrect> firstwall_rectlist = new ArrayList<Myrect>();
	ArrayList<Sprite> firstwall_waterlist = new ArrayList<Sprite>();
	
	/**
	 * This holds 0 until the centre burst has played.
	 */
	static int countofinnerwater = 0;

	boolean gamelose = false;

	/**
	 * myjlist holds indices into the third-wall lists whose water came from the fourth wall, with
	 * no duplicates.
	 */
	ArrayList<Integer> myjlist = new ArrayList<Integer>();
	/**
	 * mmlist holds indices into the fourth-wall lists that feed the third wall.
	 */
	ArrayList<Integer> mmlist = new ArrayList<Integer>();

	/**
	 * myseclist holds indices into the second-wall lists filled from the third wall, with no
	 * duplicates.
	 */
	ArrayList<Integer> myseclist = new ArrayList<Integer>();

	boolean gamewin = false;
	/**
	 * my_k is the first-wall rect index that set off the centre burst.
	 */
	int my_k;

	ArrayList<AnimatedSprite> watercenterlist = new ArrayList<AnimatedSprite>();

	/**
	 * Fills third-wall rects from the fourth-wall rects listed in mmlist and drains those whose
	 * feeding overlap has ended. It keeps myjlist in step with the filled rects.
	 */
	public void checkthirdwallcolisionvvvvvvvvvvvv() {

		if (mmlist.size() > 0) {
			for (int i = 0; i < mmlist.size(); i++) {
				int thirdwall_rectlistsize = thirdwall_rectlist.size();
				for (int j = 0; j < thirdwall_rectlistsize; j++) {

					if (forthwall_rectlist.get(mmlist.get(i)).collidesWith(
							thirdwall_rectlist.get(j))) {
						if (forthwall_waterlist.get(mmlist.get(i)).isVisible()
								&& !thirdwall_waterlist.get(j).isVisible()) {
							// The filling slot is recorded so that only the same slot can drain
							// this rect later.
							thirdwall_rectlist.get(j).store_i = i;
							thirdwall_rectlist.get(j).store_j = j;

							// The contains guard keeps each index in myjlist once, even when
							// several fourth-wall rects reach it.
							if (!myjlist.contains(j))
								myjlist.add(j);
							thirdwall_rectlist.get(j).iscolided = true;

							thirdwall_waterlist.get(j).setVisible(true);
						}
					}
					else if (thirdwall_rectlist.get(j).iscolided == true) {

						// store_i holds the position in mmlist, not the fourth-wall index, so only
						// the same mmlist slot that filled this rect can drain it. store_j is
						// always set to j for rect j, so that half of the test always passes.
						if (thirdwall_rectlist.get(j).store_i == i
								&& thirdwall_rectlist.get(j).store_j == j) {
							thirdwall_rectlist.get(j).iscolided = false;
							thirdwall_waterlist.get(j).setVisible(false);

							{
								// Draining this third-wall rect also hides the water of
								// second-wall rects it overlaps. Their iscolided flags and
								// myseclist entries are left as they are.
								int secondwall_rectlistsize = secondwall_rectlist
										.size();
								for (int o = 0; o < secondwall_rectlistsize; o++) {
									if (thirdwall_rectlist.get(j).collidesWith(
											secondwall_rectlist.get(o))) {
										secondwall_waterlist.get(o)
												.setVisible(false);
									}
								}

							}

							if (myjlist.size() > 0) {
								if (myjlist.contains(j)) {
									int p = myjlist.indexOf(j);
									// p is an int, so remove(int) drops the entry at that position
									// rather than the value j. That is why indexOf is looked up
									// first; remove(j) would also take the index overload and
									// delete the wrong slot.
									myjlist.remove(p);
								}
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Fills second-wall rects from the third-wall rects in myjlist and drains them when that
	 * overlap ends, keeping myseclist in step.
	 */
	public void checksecondwallcolisionvvvvvvvv() {
		if (myjlist.size() > 0) {
			for (int i = 0; i < myjlist.size(); i++) {
				int secondswall_rectsize = secondwall_rectlist.size();
				for (int j = 0; j < secondswall_rectsize; j++) {
					if (thirdwall_rectlist.get(myjlist.get(i))
							.collidesWith(secondwall_rectlist.get(j))) {

						if (thirdwall_waterlist.get(myjlist.get(i))
								.isVisible()
								&& !secondwall_waterlist.get(j)
										.isVisible()) {
							secondwall_rectlist.get(j).store_i = i;
							secondwall_rectlist.get(j).store_j = j;

							if (!myseclist.contains(j))
								myseclist.add(j);
							secondwall_rectlist.get(j).iscolided = true;

							secondwall_waterlist.get(j).setVisible(true);
						}

					} else if (secondwall_waterlist.get(j).isVisible()) {
						// store_i here is a position in myjlist, so only the myjlist slot that
						// filled this rect can drain it. This branch is entered on visible water
						// rather than on iscolided.
						if (secondwall_rectlist.get(j).store_i == i
								&& secondwall_rectlist.get(j).store_j == j) {
							secondwall_rectlist.get(j).iscolided = false;
							secondwall_waterlist.get(j).setVisible(false);


							if (myseclist.size() > 0) {
								if (myseclist.contains(j)) {
									int p = myseclist.indexOf(j);
									// Same rule as in the third-wall drain: remove(int) works by
									// position, so the position of j is found before removing.
									myseclist.remove(p);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true and ends the game when any second-wall rect in myseclist overlaps a first-wall
	 * rect. It returns false, changing nothing, when myseclist is empty.
	 */
	public boolean checkcolisionforinnermostrectvvvvvvvvv() {
		if (myseclist.size() > 0) {
			int firstrectlist_size, secondrectlist_size, thirdrectlist_size, forthrectlist_size;
			firstrectlist_size = firstwall_rectlist.size();
			secondrectlist_size = secondwall_rectlist.size();
			thirdrectlist_size = thirdwall_rectlist.size();
			forthrectlist_size = forthwall_rectlist.size();

			for (int i = 0; i < myseclist.size(); i++) {

				if(myseclist.get(i) !=null)
				{
				for (int k = 0; k < firstrectlist_size; k++) {

					if (secondwall_rectlist.get(myseclist.get(i)).collidesWith(
							firstwall_rectlist.get(k))) {//Inner most rect colided, water at level 1 brust

						// Once one listed second-wall rect reaches the inner wall, every
						// second-wall rect touching any first-wall rect floods. The flood spreads
						// outward through the third and fourth walls, not only along the rect that
						// hit.
						for (int m = 0; m < firstrectlist_size; m++) {
							for (int l = 0; l < secondrectlist_size; l++) {
								if (firstwall_rectlist.get(m).collidesWith(
										secondwall_rectlist.get(l))) {
									secondwall_waterlist.get(l).setVisible(true);

									for (int z = 0; z < thirdrectlist_size; z++) {
										if (secondwall_rectlist.get(l)
												.collidesWith(
														thirdwall_rectlist
																.get(z))) {
											thirdwall_waterlist.get(z)
													.setVisible(true);

											for (int p = 0; p < forthrectlist_size; p++) {

												if (thirdwall_rectlist.get(z)
														.collidesWith(
																forthwall_rectlist
																		.get(p))) {
													forthwall_waterlist.get(p).setVisible(true);
												}
											}
										}
									}
								}
							}
						} // level1 rect coliding
						// This assumes firstwall_waterlist has at least three entries; otherwise
						// get throws.
						firstwall_waterlist.get(0).setVisible(true);
						firstwall_waterlist.get(1).setVisible(true);
						firstwall_waterlist.get(2).setVisible(true);

						// countofinnerwater is static, so it is shared by every Levelfour
						// instance. The centre burst plays only while it is 0, and this method
						// only ever raises it.
						if (countofinnerwater == 0) {
							countofinnerwater++;
							my_k = k;
							// watercenterlist is indexed by the first-wall rect index k, so it
							// needs at least as many entries as firstwall_rectlist.
							watercenterlist.get(k).setVisible(true);
							// Frames advance every 400 ms, and the animation does not loop.
							watercenterlist.get(k).animate(400, false);
						}

						gamelose = true;

						// Clearing touch areas stops further wall input once the level is lost.
						scene.clearTouchAreas();
						playersprite.stopAnimation(); // stop player anim
						playersprite.setVisible(false);

						playercryingsprite.setVisible(true);
						// Frames advance every 200 ms.
						playercryingsprite.animate(200);

						gamelose = true;

						return true;
					} // inner most colided

				}
				
				}

			}
		}
		return false;
	}

	/**
	 * Returns true, snaps all walls, and starts the exit walk when an aligned chain of rects runs
	 * from the fifth wall to the first. Water is hidden along the way.
	 */
	public boolean checkwiningcolision() {
		// Any exception inside the check, such as an index past the end of a water list, is
		// swallowed and the method returns false as if there were no win.
		try {
			for (int u = 0; u < fifthwall_rectlist.size(); u++) {

				if (winingrect.collidesWith(fifthwall_rectlist.get(u))) {
					fifthwall_waterlist.get(u).setVisible(false);

					// A rect counts as aligned only when it overlaps both winleft and winright.
					// The chain must stay aligned from the fifth wall inward through every wall
					// before the level is won.
					if (winleft.collidesWith(fifthwall_rectlist.get(u))
							&& winright.collidesWith(fifthwall_rectlist.get(u))) {
						for (int i = 0; i < forthwall_rectlist.size(); i++) {
							if (fifthwall_rectlist.get(u).collidesWith(
									forthwall_rectlist.get(i))
									&& winleft.collidesWith(forthwall_rectlist
											.get(i))
									&& winright.collidesWith(forthwall_rectlist
											.get(i))) {

								for (int j = 0; j < thirdwall_rectlist.size(); j++) {
									if (forthwall_rectlist.get(i).collidesWith(
											thirdwall_rectlist.get(j))) {
										thirdwall_waterlist.get(j)
												.setVisible(false);

										if (winleft
												.collidesWith(thirdwall_rectlist
														.get(j))
												&& winright
														.collidesWith(thirdwall_rectlist
																.get(j))) {

											for (int k = 0; k < secondwall_rectlist
													.size(); k++) {
												if (thirdwall_rectlist.get(j)
														.collidesWith(
																secondwall_rectlist
																		.get(k))) {
													secondwall_waterlist
															.get(k)
															.setVisible(false);

													if (winleft
															.collidesWith(secondwall_rectlist
																	.get(k))
															&& winright
																	.collidesWith(secondwall_rectlist
																			.get(k))) {

														for (int l = 0; l < firstwall_rectlist
																.size(); l++) {
															if (secondwall_rectlist
																	.get(k)
																	.collidesWith(
																			firstwall_rectlist
																					.get(l))) {
																firstwall_waterlist
																		.get(l)
																		.setVisible(
																				false);

																if (winleft
																		.collidesWith(firstwall_rectlist
																				.get(l))
																		&& winright
																				.collidesWith(firstwall_rectlist
																						.get(l))) {
																	
																	System.out.println("<<first="+firstwallsprite.getRotation()+"second="+secondwallsprite.getRotation()
																			+"third="+thirdwallsprite.getRotation());
																	
																	// Each wall's rotation is snapped to the nearest
																	// multiple of 90 when it lies inside an open window
																	// around it, and its "new" twin gets the same angle.
																	// For example, 104 becomes 90, exactly 110 is left
																	// as is, and 45 is left as is.
																	if (firstwallsprite
																			.getRotation() > -30
																			&& firstwallsprite
																					.getRotation() < 30) {
																		firstwallsprite
																				.setRotation(0);
																		firstwallspritenew
																				.setRotation(0);
																	}

																	if (firstwallsprite
																			.getRotation() > 70
																			&& firstwallsprite
																					.getRotation() < 110) {
																		firstwallsprite
																				.setRotation(90);
																		firstwallspritenew
																				.setRotation(90);
																	}

																	if (firstwallsprite
																			.getRotation() < -70
																			&& firstwallsprite
																					.getRotation() > -110) {
																		firstwallsprite
																				.setRotation(-90);
																		firstwallspritenew
																				.setRotation(-90);
																	}

																	if (firstwallsprite
																			.getRotation() > 160
																			&& firstwallsprite
																					.getRotation() < 200) {
																		firstwallsprite
																				.setRotation(180);
																		firstwallspritenew
																				.setRotation(180);
																	}

																	if (firstwallsprite
																			.getRotation() < -160
																			&& firstwallsprite
																					.getRotation() > -200) {
																		firstwallsprite
																				.setRotation(-180);
																		firstwallspritenew
																				.setRotation(-180);
																	}

																	if (firstwallsprite
																			.getRotation() > 250
																			&& firstwallsprite
																					.getRotation() < 290) {
																		firstwallsprite
																				.setRotation(270);
																		firstwallspritenew
																				.setRotation(270);
																	}

																	if (firstwallsprite
																			.getRotation() < -250
																			&& firstwallsprite
																					.getRotation() > -290) {
																		firstwallsprite
																				.setRotation(-270);
																		firstwallspritenew
																				.setRotation(-270);
																	}

																	// The other walls use a narrower window around 0
																	// than the first wall: 25 snaps the first wall to 0
																	// but leaves this wall at 25. Angles beyond ±290 are
																	// never snapped.
																	if (secondwallsprite
																			.getRotation() > -20
																			&& secondwallsprite
																					.getRotation() < 20) {
																		secondwallsprite
																				.setRotation(0);
																		secondwallspritenew
																				.setRotation(0);
																	}

																	if (secondwallsprite
																			.getRotation() > 70
																			&& secondwallsprite
																					.getRotation() < 110) {
																		secondwallsprite
																				.setRotation(90);
																		secondwallspritenew
																				.setRotation(90);
																	}

																	if (secondwallsprite
																			.getRotation() < -70
																			&& secondwallsprite
																					.getRotation() > -110) {
																		secondwallsprite
																				.setRotation(-90);
																		secondwallspritenew
																				.setRotation(-90);
																	}

																	if (secondwallsprite
																			.getRotation() > 160
																			&& secondwallsprite
																					.getRotation() < 200) {
																		secondwallsprite
																				.setRotation(180);
																		secondwallspritenew
																				.setRotation(180);
																	}

																	if (secondwallsprite
																			.getRotation() < -160
																			&& secondwallsprite
																					.getRotation() > -200) {
																		secondwallsprite
																				.setRotation(-180);
																		secondwallspritenew
																				.setRotation(-180);
																	}

																	if (secondwallsprite
																			.getRotation() > 250
																			&& secondwallsprite
																					.getRotation() < 290) {
																		secondwallsprite
																				.setRotation(270);
																		secondwallspritenew
																				.setRotation(270);
																	}

																	if (secondwallsprite
																			.getRotation() < -250
																			&& secondwallsprite
																					.getRotation() > -290) {
																		secondwallsprite
																				.setRotation(-270);
																		secondwallspritenew
																				.setRotation(-270);
																	}

																	if (thirdwallsprite
																			.getRotation() > -20
																			&& thirdwallsprite
																					.getRotation() < 20) {
																		thirdwallsprite
																				.setRotation(0);
																		thirdwallspritenew
																				.setRotation(0);
																	}

																	if (thirdwallsprite
																			.getRotation() > 70
																			&& thirdwallsprite
																					.getRotation() < 110) {
																		thirdwallsprite
																				.setRotation(90);
																		thirdwallspritenew
																				.setRotation(90);
																	}

																	if (thirdwallsprite
																			.getRotation() < -70
																			&& thirdwallsprite
																					.getRotation() > -110) {
																		thirdwallsprite
																				.setRotation(-90);
																		thirdwallspritenew
																				.setRotation(-90);
																	}

																	if (thirdwallsprite
																			.getRotation() > 160
																			&& thirdwallsprite
																					.getRotation() < 200) {
																		thirdwallsprite
																				.setRotation(180);
																		thirdwallspritenew
																				.setRotation(180);
																	}

																	if (thirdwallsprite
																			.getRotation() < -160
																			&& thirdwallsprite
																					.getRotation() > -200) {
																		thirdwallsprite
																				.setRotation(-180);
																		thirdwallspritenew
																				.setRotation(-180);
																	}

																	if (thirdwallsprite
																			.getRotation() > 250
																			&& thirdwallsprite
																					.getRotation() < 290) {
																		thirdwallsprite
																				.setRotation(270);
																		thirdwallspritenew
																				.setRotation(270);
																	}

																	if (thirdwallsprite
																			.getRotation() < -250
																			&& thirdwallsprite
																					.getRotation() > -290) {
																		thirdwallsprite
																				.setRotation(-270);
																		thirdwallspritenew
																				.setRotation(-270);
																	}

																	if (forthwall
																			.getRotation() > -20
																			&& forthwall
																					.getRotation() < 20) {
																		forthwall
																				.setRotation(0);
																		forthwallnew
																				.setRotation(0);
																	}

																	if (forthwall
																			.getRotation() > 70
																			&& forthwall
																					.getRotation() < 110) {
																		forthwall
																				.setRotation(90);
																		forthwallnew
																				.setRotation(90);
																	}

																	if (forthwall
																			.getRotation() < -70
																			&& forthwall
																					.getRotation() > -110) {
																		forthwall
																				.setRotation(-90);
																		forthwallnew
																				.setRotation(-90);
																	}

																	if (forthwall
																			.getRotation() > 160
																			&& forthwall
																					.getRotation() < 200) {
																		forthwall
																				.setRotation(180);
																		forthwallnew
																				.setRotation(180);
																	}

																	if (forthwall
																			.getRotation() < -160
																			&& forthwall
																					.getRotation() > -200) {
																		forthwall
																				.setRotation(-180);
																		forthwallnew
																				.setRotation(-180);
																	}

																	if (forthwall
																			.getRotation() > 250
																			&& forthwall
																					.getRotation() < 290) {
																		forthwall
																				.setRotation(270);
																		forthwallnew
																				.setRotation(270);
																	}

																	if (forthwall
																			.getRotation() < -250
																			&& forthwall
																					.getRotation() > -290) {
																		forthwall
																				.setRotation(-270);
																		forthwallnew
																				.setRotation(-270);
																	}

																	if (fifthwall
																			.getRotation() > -20
																			&& fifthwall
																					.getRotation() < 20) {
																		fifthwall
																				.setRotation(0);
																		fifthwallnew
																				.setRotation(0);
																	}

																	if (fifthwall
																			.getRotation() > 70
																			&& fifthwall
																					.getRotation() < 110) {
																		fifthwall
																				.setRotation(90);
																		fifthwallnew
																				.setRotation(90);
																	}

																	if (fifthwall
																			.getRotation() < -70
																			&& fifthwall
																					.getRotation() > -110) {
																		fifthwall
																				.setRotation(-90);
																		fifthwallnew
																				.setRotation(-90);
																	}

																	if (fifthwall
																			.getRotation() > 160
																			&& fifthwall
																					.getRotation() < 200) {
																		fifthwall
																				.setRotation(180);
																		fifthwallnew
																				.setRotation(180);
																	}

																	if (fifthwall
																			.getRotation() < -160
																			&& fifthwall
																					.getRotation() > -200) {
																		fifthwall
																				.setRotation(-180);
																		fifthwallnew
																				.setRotation(-180);
																	}

																	if (fifthwall
																			.getRotation() > 250
																			&& fifthwall
																					.getRotation() < 290) {
																		fifthwall
																				.setRotation(270);
																		fifthwallnew
																				.setRotation(270);
																	}

																	if (fifthwall
																			.getRotation() < -250
																			&& fifthwall
																					.getRotation() > -290) {
																		fifthwall
																				.setRotation(-270);
																		fifthwallnew
																				.setRotation(-270);
																	}

																	wallrotsound
																			.release();
																	handlernew.sendEmptyMessage(1);

																	// The path has two points: the player's current
																	// position and the same x at y = 100. pm moves along
																	// it over 10 seconds.
																	p = new PathModifier.Path(
																			2)
																			.to(playersprite
																					.getX(),
																					playersprite
																							.getY())
																			.to(playersprite
																					.getX(),
																					100);
																	pm = new PathModifier(
																			10, p);

																	playersprite.setVisible(false);
																	player_moving_home_sprite.setVisible(true);

																	player_moving_home_sprite.registerEntityModifier(pm);
																	// This is set after registering; it only matters
																	// when the path finishes.
																	pm.setRemoveWhenFinished(true);
																	pm.setPathModifierListener(new PathModifier.IPathModifierListener() {

																		@Override
																		public void onPathStarted(
																				PathModifier pPathModifier,
																				IEntity pEntity) {

																		}

																		@Override
																		public void onPathWaypointStarted(
																				PathModifier pPathModifier,
																				IEntity pEntity,
																				int pWaypointIndex) {

																		}

																		@Override
																		public void onPathWaypointFinished(
																				PathModifier pPathModifier,
																				IEntity pEntity,
																				int pWaypointIndex) {

																		}

																		@Override
																		public void onPathFinished(
																				PathModifier pPathModifier,
																				IEntity pEntity) {// levelpass
																			// activity
																			// after
																			// level
																			// four
																			player_moving_home_sprite.setVisible(false);

																			String my_level = "four";

																			// The level is finished before Levelpass starts, so
																			// going back does not return to this level.
																			// "levelnum" carries "four".
																			finish();
																			Intent i = new Intent(
																					Levelfour.this,
																					Levelpass.class);
																			i.putExtra(
																					"levelnum",
																					my_level);
																			startActivity(i);

																		}
																	});

																	// The method returns on the first aligned chain, so
																	// later fifth-wall rects are not visited in this
																	// call.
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
					// A fifth-wall rect off the winning area is refilled every call, so water
					// hidden on an earlier pass comes back once the wall turns away.
					fifthwall_rectlist.get(u).iscolided = false;
					fifthwall_waterlist.get(u).setVisible(true);
				}

			}
		} catch (Exception e) {
		}

		return false;
	}

}
