package api

import models.UUID

object Geostreams extends ApiController {
  def getStream(id: String) = notYet

  def binDatapoints(time: String, depth: Double, raw: Boolean, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String], sources: List[String], attributes: List[String]) = notYet

  def updateStatisticsStreamSensor() = notYet

  def cacheListAction() = notYet

  def searchSensors(geocode: Option[String], sensor_name: Option[String]) = notYet

  def addDatapoint(invalidateCache: Boolean) = notYet

  def getSensorStreams(id: String) = notYet

  def getSensorStatistics(id: String) = notYet

  def createStream() = notYet

  def cacheFetchAction(id: String) = notYet

  def searchDatapoints(operator: String, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String], sources: List[String], attributes: List[String], format: String, semi: Option[String]) = notYet

  def getConfig() = notYet

  def counts() = notYet

  def patchStreamMetadata(id: String) = notYet

  def createSensor() = notYet

  def updateStatisticsSensor(id: String) = notYet

  def deleteAll() = notYet

  def searchStreams(geocode: Option[String], stream_name: Option[String]) = notYet

  def deleteDatapoint(id: String) = notYet

  def getSensor(id: String) = notYet

  def deleteSensor(id: String) = notYet

  def deleteStream(id: String) = notYet

  def updateSensorMetadata(id: String) = notYet

  def cacheInvalidateAction(sensor_id: Option[String], stream_id: Option[String]) = notYet

  def updateStatisticsStream(id: String) = notYet

  def getDatapoint(id: String) = notYet
}
