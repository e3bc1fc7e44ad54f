/*
 * Checked exception whose getMessage returns the text passed to the constructor.
 */
package braretra.soccer.common;

public class GameException extends Exception {

	String message = null;

	public GameException(String message) {
		super();
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

}
