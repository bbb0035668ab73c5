/*
 * Process-wide holder of the Characters a learner has entered, created lazily through a holder
 * class. Each accessor locks the single instance, so reads and writes of current happen one thread
 * at a time. Letters are stored as lower-cased CharacterValue keys, so addLetter and
 * containsLetter treat upper and lower case as the same letter.
 */
package com.cydelix.mobile.android.core.lessonplayer.markup;

import com.cydelix.mobile.android.core.data.entities.CharacterValue;
import com.cydelix.mobile.android.core.data.entities.Characters;

public final class LetterTracker {
  private static final Characters EMPTY = Characters.builder().build();

  public static LetterTracker getInstance() {
    return InstanceHolder.instance;
  }

  private static class InstanceHolder {
    static final LetterTracker instance = new LetterTracker();
  }

  /**
   * Starts as the shared EMPTY object; reset puts it back there, and isDefault compares against it
   * with equals.
   */
  private Characters current = EMPTY;
	
	private LetterTracker() {}

	@Override
	protected Object clone() throws CloneNotSupportedException { 
		throw new CloneNotSupportedException("Cannot clone singleton class"); 
	}
	
	public boolean isDefault() {
	  synchronized (LetterTracker.InstanceHolder.instance) {
      return current.equals(EMPTY);
    }
	}

	public void reset() {
	  synchronized (LetterTracker.InstanceHolder.instance) {
      current = EMPTY;
    }
	}

	public void setCurrent(Characters current) {
	  synchronized (LetterTracker.InstanceHolder.instance) {
      this.current = current;
    }
  }

  public void addLetter(Character letter) {
    synchronized (LetterTracker.InstanceHolder.instance) {
      // Adds to the current Characters' collection in place; the shared EMPTY object is first
      // replaced by a fresh instance so it stays empty.
      if (current == EMPTY) {
        current = Characters.builder().build();
      }
      current.getCharacters().add(toKey(letter));
    }
	}

	public boolean containsLetter(Character letter) {
	  synchronized (LetterTracker.InstanceHolder.instance) {
      return current.getCharacters().contains(toKey(letter));
    }
	}

	/**
	 * Returns the stored object itself, and setCurrent likewise keeps the caller's object rather
	 * than a copy.
	 */
	public Characters getCurrent() {
	  synchronized (LetterTracker.InstanceHolder.instance) {
      return current;
    }
	}

	private CharacterValue toKey(Character letter) {
		CharacterValue key = CharacterValue.builder().setValue(letter.toString().toLowerCase()).build();
		return key;
	}
}
