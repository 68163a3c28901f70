/*
 * Holds the two bytes the battle rules read from a skill, nothing more.
 */
package com.hz.core;

/**
 * A skill as the battle rules read it: its area (30: a skill the keep-out shield does not stop)
 * and its attack type (Define.AtkTypeText: 4 and 5 are magic).
 */
public class Skill {

	public byte area;
	public byte skillAtkType;
}
