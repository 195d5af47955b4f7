/*
 * Carries no data; MonitoringMineFragment reloads its list whenever one is received.
 */
package com.wellelor.bidding.monitoring

class MonitorRefreshEvent
