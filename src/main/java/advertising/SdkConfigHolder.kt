package advertising

import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * The ad SDK's configuration, handed out by AdvertisingRepository.initResult once the SDK is up.
 */
class SdkConfigHolder(val configuration: AppLovinSdkConfiguration)
