# --- !Ups

CREATE TABLE sensors (id SERIAL PRIMARY KEY, doc JSONB NOT NULL);
CREATE TABLE streams (id SERIAL PRIMARY KEY, sensor_id INT NOT NULL REFERENCES sensors ON DELETE CASCADE, doc JSONB NOT NULL);
CREATE TABLE datapoints (id SERIAL PRIMARY KEY, stream_id INT NOT NULL REFERENCES streams ON DELETE CASCADE,
  start_time TIMESTAMPTZ NOT NULL, end_time TIMESTAMPTZ, doc JSONB NOT NULL);
CREATE INDEX datapoints_stream_time ON datapoints (stream_id, start_time);
CREATE TABLE geostreams_cache (id SERIAL PRIMARY KEY, parameters JSONB NOT NULL, touches JSONB NOT NULL, content_type TEXT NOT NULL,
  result TEXT NOT NULL, created TIMESTAMPTZ NOT NULL DEFAULT now());

# --- !Downs

DROP TABLE geostreams_cache;
DROP TABLE datapoints;
DROP TABLE streams;
DROP TABLE sensors;
