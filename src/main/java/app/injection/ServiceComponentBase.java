/*
 * Abstract generated component base combining SessionComponent and ConfigProvider into one type.
 */
package app.injection;

import app.config.SessionComponent;
import app.config.ConfigProvider;

public abstract class ServiceComponentBase implements dagger.hilt.internal.GeneratedComponent, SessionComponent, ConfigProvider { }
