# --- !Ups

CREATE TABLE docs (kind TEXT NOT NULL, id TEXT NOT NULL, doc JSONB NOT NULL, PRIMARY KEY (kind, id));
CREATE INDEX docs_doc ON docs USING GIN (doc jsonb_path_ops);
CREATE TABLE blobs (id TEXT PRIMARY KEY, bytes BYTEA NOT NULL);

# --- !Downs

DROP TABLE blobs;
DROP TABLE docs;
