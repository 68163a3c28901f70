package com.hz.actor;

/**
 * A mercenary of the player: it fights as a player does, and may have its own pet.
 */
public class Mercenary extends Player {
}
