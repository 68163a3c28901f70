package com.hz.actor;

/**
 * The player's pet: it fights and takes powers as a player does.
 */
public class MyPet extends Player {
}
