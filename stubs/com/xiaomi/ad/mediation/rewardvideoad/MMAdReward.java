// Stand-in for the mediation ad SDK's reward of a watched video (an ad service, not rebuilt).
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
