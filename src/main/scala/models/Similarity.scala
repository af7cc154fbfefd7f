package models

import play.api.libs.json._

/** Ranking by the Euclidean distance between descriptors of the same type; smaller is more similar. */
object Similarity {
  /** Vectors by descriptor type, from versusDescriptors (files, queries) or descriptors (sections). */
  def descriptors(doc: JsObject): Map[String, List[List[Double]]] =
    Seq("versusDescriptors", "descriptors").flatMap(f => Store.objects(doc, f))
      .flatMap(d => (d \ "type").asOpt[String].zip((d \ "descriptor").asOpt[List[Double]])).groupBy(_._1).mapValues(_.map(_._2).toList)

  private def distance(a: List[Double], b: List[Double]) = math.sqrt(a.zipAll(b, 0.0, 0.0).map { case (x, y) => (x - y) * (x - y) }.sum)

  /** The candidates sharing a weighted type with the query, by the weighted sum of their distances per type (the nearest vectors). */
  def rank(query: Map[String, List[List[Double]]], candidates: Seq[JsObject], weights: Map[String, Double]): Seq[(JsObject, Double)] =
    candidates.flatMap { c =>
      val mine = descriptors(c)
      val shared = weights.keys.toList.filter(t => query.contains(t) && mine.contains(t))
      if (shared.isEmpty) None
      else Some(c -> shared.map(t => weights(t) * (for (q <- query(t); m <- mine(t)) yield distance(q, m)).min).sum)
    }.sortBy(_._2)

  /** Every type of the query counts once, or only `type` when given. */
  def weights(query: Map[String, List[List[Double]]], only: String) = query.keys.filter(t => only.isEmpty || t == only).map(_ -> 1.0).toMap
}
