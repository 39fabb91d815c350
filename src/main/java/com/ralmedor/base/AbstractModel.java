package com.ralmedor.base;

import java.io.Serializable;

/**
 * Base of the query models (ContactsSearch).
 */
public abstract class AbstractModel implements Serializable {
}
